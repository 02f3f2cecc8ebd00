/*
 * Encodes a string as a QR code with ZXing and pushes the resulting bitmap to the attached view.
 * The work runs synchronously on the caller's thread.
 */
package com.bribetec.qractions.feature.generateqrlink

import android.graphics.Bitmap
import android.graphics.Color.BLACK
import android.graphics.Color.WHITE

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.bribetec.qractions.base.abstraction.BasePresenter

import javax.inject.Inject

class QrLinkPresenter @Inject constructor(): BasePresenter<QrLinkContract.View>(), QrLinkContract.Presenter {


    @Throws(WriterException::class)
    fun generateQrCode(str: String){

        val resMultiFormatWriter = MultiFormatWriter()

        lateinit var resBitMatrix: BitMatrix
        try {
            resBitMatrix = resMultiFormatWriter.encode(
                    str, BarcodeFormat.QR_CODE, 250, 250, null)
        } catch (e: IllegalArgumentException) {
            // Empty or unsupported contents
        }
        val w = resBitMatrix.width
        val h = resBitMatrix.height
        val mPixels = IntArray(w * h)
        for (y in 0 until h) {
            // Row-major layout: with w = 250, pixel (3, 2) lands at index 2 * 250 + 3 = 503.
            val offset = y * w
            for (x in 0 until w) {
                // Set modules become black and unset ones white.
                mPixels[offset + x] = if (resBitMatrix.get(x, y)) BLACK else WHITE
            }
        }
        val mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // Copies the array into the ARGB_8888 bitmap, reading rows 250 entries apart, the width
        // requested from encode.
        mBitmap.setPixels(mPixels, 0, 250, 0, 0, w, h)
        // Needs an attached view, or getViewAttached throws.
        getViewAttached().qrBitmap(mBitmap)
    }
}
