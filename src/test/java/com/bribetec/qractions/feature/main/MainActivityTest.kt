/*
 * Starts the app the way the launcher would, by resolving the package's launch intent to an
 * activity class. This also covers the manifest's launcher entry and QApp's injection of that
 * activity. The test then reads the RecyclerView's rows for the two menu titles in order. It
 * clicks each row and the floating button to check which screen each one starts.
 */
package com.bribetec.qractions.feature.main

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.bribetec.qractions.R
import com.bribetec.qractions.base.QApp
import com.bribetec.qractions.feature.generateqrlink.QrLinkActivity
import com.bribetec.qractions.feature.generatewifiqr.QrWifiActivity
import com.bribetec.qractions.feature.scanqrcode.QrScannerActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start command: Android's launcher intent, QApp injecting MainActivity; then the menu.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * This is the application Robolectric created from the manifest, which the first test checks
     * is QApp.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun launchFromLauncher(): Activity {
        // getLaunchIntentForPackage resolves the activity declared as the launcher entry, and the
        // !! fails the test if none is declared.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        // setup takes the activity through create, start and resume to visible before its views
        // are read.
        return Robolectric.buildActivity(activityClass, launch).setup().get()
    }

    @Test
    fun launcherIntentShowsBothActionsInOrder() {
        assertTrue(app is QApp)
        val activity = launchFromLauncher()

        val rows = activity.findViewById<RecyclerView>(R.id.rvActions)!!
        // Only laid-out children are read, which covers both rows because the menu holds two.
        val texts = (0 until rows.childCount).map {
            rows.getChildAt(it).findViewById<TextView>(R.id.tvActionName)!!.text.toString()
        }
        println("${activity.javaClass.simpleName} shows: $texts")
        // Titles are compared against the same string resources MainPresenter uses, so the order
        // link then Wi-Fi is checked rather than the wording.
        assertEquals(listOf(app.getString(R.string.action_qr_link), app.getString(R.string.action_qr_wifi)), texts)
    }

    @Test
    fun rowsAndFabStartTheirScreens() {
        val activity = launchFromLauncher()
        val rows = activity.findViewById<RecyclerView>(R.id.rvActions)!!
        // nextStartedActivity takes the oldest intent the activity started off the queue, so each
        // call reads the screen opened by the click just before it.
        val started = { shadowOf(activity).nextStartedActivity.component!!.className }

        // Row 0 must open the link screen and row 1 the Wi-Fi screen, matching the order
        // MainPresenter builds.
        rows.getChildAt(0).performClick()
        assertEquals(QrLinkActivity::class.java.name, started())
        rows.getChildAt(1).performClick()
        assertEquals(QrWifiActivity::class.java.name, started())
        activity.findViewById<View>(R.id.fab)!!.performClick()
        assertEquals(QrScannerActivity::class.java.name, started())
    }
}
