/*
 * Link screen contract: the view receives the finished QR bitmap; the presenter adds nothing to
 * the base lifecycle.
 */
package com.bribetec.qractions.feature.generateqrlink

import android.graphics.Bitmap

import com.bribetec.qractions.base.abstraction.MVPPresenter
import com.bribetec.qractions.base.abstraction.MVPView

interface QrLinkContract {

    interface View : MVPView {
        fun qrBitmap(bitmap: Bitmap)

    }

    interface Presenter : MVPPresenter<View>{

    }
}
