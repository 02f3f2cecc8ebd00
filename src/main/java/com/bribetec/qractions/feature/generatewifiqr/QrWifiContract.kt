/*
 * Contract for the Wi-Fi QR screen: the view's single callback receives the finished QR bitmap to
 * display.
 */
package com.bribetec.qractions.feature.generatewifiqr

import android.graphics.Bitmap
import com.bribetec.qractions.base.abstraction.MVPPresenter
import com.bribetec.qractions.base.abstraction.MVPView

interface QrWifiContract {

    interface View: MVPView {

        fun qrBitmap(bitmap: Bitmap)

    }

    interface Presenter: MVPPresenter<QrWifiContract.View>

}
