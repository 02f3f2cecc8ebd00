/*
 * Turns the bitmap an ImageView shows back into text with ZXing, so tests check a generated QR
 * code by its content rather than by its pixels.
 */
package com.bribetec.qractions

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView

import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * Test helper: reads back the text of the QR code an ImageView shows.
 */
fun decodeQr(imageView: ImageView): String {
    // The cast fails if the view has no drawable or a non-bitmap one, so call this only after a
    // code has been set.
    val bitmap = (imageView.drawable as BitmapDrawable).bitmap
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    // RGBLuminanceSource reads packed ARGB ints row by row, which is why getPixels uses the bitmap
    // width as its stride.
    val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
    // decode throws when it finds no readable code, which fails the calling test.
    return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
}
