/*
 * Declares the scanner's view and presenter roles, tying the presenter to this View through
 * MVPPresenter.
 */
package com.bribetec.qractions.feature.scanqrcode

import com.bribetec.qractions.base.abstraction.MVPPresenter
import com.bribetec.qractions.base.abstraction.MVPView

interface QrScannerContract {
    interface View: MVPView {}

    interface Presenter: MVPPresenter<View> {}
}
