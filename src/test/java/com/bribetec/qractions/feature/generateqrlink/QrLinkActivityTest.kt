package com.bribetec.qractions.feature.generateqrlink

import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ImageView

import com.bribetec.qractions.R
import com.bribetec.qractions.decodeQr

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * A QR code for a link.
 */
@RunWith(RobolectricTestRunner::class)
class QrLinkActivityTest {

    @Test
    fun validUrlMakesItsQrAndOtherTextClearsIt() {
        val intent = QrLinkActivity.newIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(QrLinkActivity::class.java, intent).setup().get()
        // The !! turns a view missing from the layout into an immediate failure rather than a
        // vaguer one later.
        val etLink = activity.findViewById<EditText>(R.id.etLink)!!
        val ivQr = activity.findViewById<ImageView>(R.id.ivQr)!!

        etLink.setText("https://example.com")
        assertEquals("https://example.com", decodeQr(ivQr))

        // Invalid text typed after a valid URL must drop the old code, not just warn.
        etLink.setText("example")
        assertEquals("URL must start from : http:// or https://", ShadowToast.getTextOfLatestToast())
        // The safe calls let the check pass whether the view has no drawable at all or a
        // BitmapDrawable with no bitmap.
        assertNull((ivQr.drawable as BitmapDrawable?)?.bitmap)
    }
}
