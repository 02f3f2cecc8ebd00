package com.bribetec.qractions.feature.main

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.bribetec.qractions.R
import com.bribetec.qractions.base.QApp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J1, and the app's start command: Android's launcher intent, QApp injecting MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launcherIntentShowsBothActionsInOrder() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is QApp)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()

        val rows = activity.findViewById<RecyclerView>(R.id.rvActions)!!
        val texts = (0 until rows.childCount).map {
            rows.getChildAt(it).findViewById<TextView>(R.id.tvActionName)!!.text.toString()
        }
        println("${activity.javaClass.simpleName} shows: $texts")
        assertEquals(listOf(app.getString(R.string.action_qr_link), app.getString(R.string.action_qr_wifi)), texts)
    }
}
