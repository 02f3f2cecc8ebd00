/*
 * Exercises QrWifiActivity's form: the security spinner, the password field it shows or hides, and
 * the generate button that encodes SSID, password and security type. The expected payload is the
 * same text QrScannerActivityTest feeds the scanner when it joins a network, so the two screens
 * must agree on that format.
 */
package com.bribetec.qractions.feature.generatewifiqr

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner

import com.bribetec.qractions.R
import com.bribetec.qractions.decodeQr

import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A QR code for a Wi-Fi network.
 */
@RunWith(RobolectricTestRunner::class)
class QrWifiActivityTest {

    @Test
    fun typePicksThePasswordFieldAndGenerateEncodesTheNetwork() {
        val intent = QrWifiActivity.newIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(QrWifiActivity::class.java, intent).setup().get()
        val spinner = activity.findViewById<Spinner>(R.id.spinner)!!
        val etPassword = activity.findViewById<EditText>(R.id.etPassword)!!
        val ivQr = activity.findViewById<ImageView>(R.id.ivQr)!!
        val btnGenerate = activity.findViewById<View>(R.id.btnGenerate)!!
        // setSelection alone does not report the choice. The listener fires once the main looper
        // runs, which idleFor does while advancing its clock a second.
        val pick = { position: Int ->
            spinner.setSelection(position, false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }

        // With the SSID still empty, generate must warn and leave the image view with no drawable
        // at all.
        btnGenerate.performClick()
        assertEquals("SSID of Wi-Fi is empty", ShadowToast.getTextOfLatestToast())
        assertNull(ivQr.drawable)

        // Position 1 is the no-password type and position 0 is WPA, as the toasts show. The
        // password field hides for the first and returns for the second.
        pick(1)
        assertEquals("Ваш выбор: Without password", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, etPassword.visibility)
        pick(0)
        assertEquals("Ваш выбор: WPA", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, etPassword.visibility)

        activity.findViewById<EditText>(R.id.etSSID)!!.setText("Home")
        etPassword.setText("pass1")
        btnGenerate.performClick()
        // The payload is the prefix wificon-, then Home, the separator qraction, pass1, the
        // separator again, and WPA.
        assertEquals("wificon-Homeqractionpass1qractionWPA", decodeQr(ivQr))
    }
}
