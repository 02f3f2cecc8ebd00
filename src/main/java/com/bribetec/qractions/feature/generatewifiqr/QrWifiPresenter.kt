/*
 * Turns a text payload into a 250 by 250 black-and-white QR bitmap with ZXing and hands it to the
 * attached view.
 */
package com.bribetec.qractions.feature.generatewifiqr

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.bribetec.qractions.base.abstraction.BasePresenter
import javax.inject.Inject

class QrWifiPresenter @Inject constructor(): BasePresenter<QrWifiContract.View>(), QrWifiContract.Presenter {

    fun generateQrCode(str: String) {

        // Stays uninitialized if encoding fails, so the access below throws
        lateinit var result: BitMatrix
        try {
            // Passing null hints makes ZXing apply its default encoding options.
            result = MultiFormatWriter().encode(
                    str,
                    BarcodeFormat.QR_CODE,
                    250,
                    250,
                    null)
        } catch (e: IllegalArgumentException) {
        }


        val w = result.width
        val h = result.height
        val pixels = IntArray(w * h)

        // Copies the matrix row by row into a row-major pixel array, with set modules black and
        // the rest white. In a 250-wide matrix, cell (3, 2) lands at index 2*250+3 = 503.
        for (y in 0 until h) {
            val rowOffset = y * w
            for (x in 0 until w) {
                pixels[rowOffset + x] = if (result.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, 250, 0, 0, w, h)

        getViewAttached().qrBitmap(bitmap)
    }

}
