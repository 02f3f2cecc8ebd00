/*
 * Runs QrScannerActivity against Robolectric's camera and Wi-Fi shadows. One test walks the camera
 * permission and the preview's life across stop and restart. The other paints QR codes into
 * synthetic camera frames and checks what the activity does with each decoded text. The shared
 * path is launch, then openScanner to grant the permission, wait for the camera and start
 * previewing, then scan to build a frame and push it through the preview callback. The screen
 * field keeps the last launched controller so a test can drive that screen's lifecycle.
 */
package com.bribetec.qractions.feature.scanqrcode

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.ViewGroup

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

import me.dm7.barcodescanner.core.CameraPreview
import me.dm7.barcodescanner.core.CameraWrapper
import me.dm7.barcodescanner.zxing.ZXingScannerView

import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/**
 * The camera permission and the scanner's start, then what a scanned code does. ShadowCamera
 * and ShadowWifiManager stand in for the camera and the Wi-Fi radio.
 */
@RunWith(RobolectricTestRunner::class)
class QrScannerActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Registers one back-facing camera at id 0 before each test, so the scanner has a camera to
     * open.
     */
    @Before
    fun backCamera() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
    }

    /**
     * Set by launch, so a test can pause, stop and restart the last screen it opened.
     */
    private lateinit var screen: ActivityController<QrScannerActivity>

    /**
     * also stores the controller before get returns the activity, so screen always matches the
     * activity just returned.
     */
    private fun launch() = Robolectric.buildActivity(QrScannerActivity::class.java, QrScannerActivity.newIntent(app))
            .setup().also { screen = it }.get()

    /**
     * mCameraWrapper becomes non-null only after the main looper runs what the camera opening
     * queued. Each try therefore sleeps 10 ms and idles the looper. After 500 tries, about five
     * seconds, the loop ends silently and the caller's next step fails instead.
     */
    private fun waitForCamera(scanner: ZXingScannerView) {
        for (i in 0 until 500) {
            if (ReflectionHelpers.getField<CameraWrapper?>(scanner, "mCameraWrapper") != null) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Opens the scanner with the camera allowed, waits for its camera thread, and shows the preview
     * as surfaceChanged would on a device.
     */
    private fun openScanner(): Pair<ZXingScannerView, Camera> {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = launch()
        // The activity's content view is the scanner itself, so the first child of
        // android.R.id.content is cast to ZXingScannerView.
        val scanner = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ZXingScannerView
        waitForCamera(scanner)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The preview is found among the scanner's children by type rather than by index.
        val preview = (0 until scanner.childCount).map { scanner.getChildAt(it) }.filterIsInstance<CameraPreview>().first()
        preview.showCameraPreview()
        // The Camera inside the preview's wrapper is returned so tests can reach its shadow for
        // preview state and callbacks.
        return Pair(scanner, ReflectionHelpers.getField<CameraWrapper>(preview, "mCameraWrapper").mCamera)
    }

    /**
     * Hands a fresh scanner one NV21 camera frame with a QR code of text inside its framing rect.
     */
    private fun scan(text: String) {
        val (scanner, camera) = openScanner()
        // The frame uses the camera's preview size, and the framing rect is mapped into those
        // preview coordinates, so the painted code lands where the scanner crops.
        val size = camera.parameters.previewSize
        val rect = scanner.getFramingRectInPreview(size.width, size.height)
        // An NV21 frame is a full-size luma plane followed by a half-size chroma plane. For a 640
        // by 480 preview that is 307200 plus 153600 bytes. Filling every byte with 0xFF makes the
        // luma plane white.
        val frame = ByteArray(size.width * size.height * 3 / 2) { 0xFF.toByte() }
        // The square side fits the rect's shorter edge, and encode scales the code, quiet zone
        // included, to that size.
        val side = minOf(rect.width(), rect.height())
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        for (y in 0 until side) for (x in 0 until side) {
            // Only the luma plane is written: each dark module sets the byte at row times preview
            // width plus column to black. With rect.left 100, rect.top 50 and width 640, module
            // (0,0) is byte 50*640+100 = 32100.
            if (code.get(x, y)) frame[(rect.top + y) * size.width + rect.left + x] = 0
        }
        // The shadow delivers the frame to the scanner's preview callback as a device camera
        // would. Idling the looper then runs the result handling that the decode posted, including
        // the toast.
        shadowOf(camera).invokePreviewCallback(frame)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun cameraDeniedShowsToastAndGrantedStartsThePreviewUntilTheScreenStops() {
        // This first launch has no camera permission granted, so the activity requests it. The
        // denial is replayed with the same request code and permissions it asked for.
        val denied = launch()
        val request = shadowOf(denied).lastRequestedPermission
        denied.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("The app was not allowed to scan", ShadowToast.getTextOfLatestToast())

        // openScanner launches a second screen, this time with the permission granted.
        val (scanner, camera) = openScanner()
        assertTrue(shadowOf(camera).isPreviewing)

        // Stopping the screen must release the camera. Restarting must open a new Camera, which is
        // compared by identity with the old one.
        screen.pause().stop()
        assertTrue(shadowOf(camera).isReleased)
        screen.restart().resume()
        waitForCamera(scanner)
        assertNotSame(camera, ReflectionHelpers.getField<CameraWrapper>(scanner, "mCameraWrapper").mCamera)
    }

    @Test
    fun scannedLinkAndWifiCodes() {
        // Each scan opens a fresh screen, so every toast and network check follows only the code
        // just scanned.
        scan("https://example.com")
        assertEquals("Thats link", ShadowToast.getTextOfLatestToast())

        // The shadow of the system WifiManager records the networks the activity adds and enables.
        val wifi = shadowOf(app.getSystemService(WifiManager::class.java))
        scan("wificon-Homeqractionpass1qractionWPA")
        // The first value of lastEnabledNetwork is the id of the network just enabled, used here
        // to fetch the configuration the activity added.
        val home = wifi.getWifiConfiguration(wifi.lastEnabledNetwork.first)
        // SSID and key are stored wrapped in double quotes, the form WifiConfiguration uses for
        // text values.
        assertEquals("\"Home\"", home.SSID)
        assertEquals("\"pass1\"", home.preSharedKey)
        // The toast rebuilds the three parsed fields in order, showing the payload was split at
        // each qraction separator.
        assertEquals("Home-pass-pass1-protect-WPA", ShadowToast.getTextOfLatestToast())

        // An empty password between the two separators, with the type Without password, must yield
        // an open network whose key management is NONE.
        scan("wificon-CafeqractionqractionWithout password")
        val cafe = wifi.getWifiConfiguration(wifi.lastEnabledNetwork.first)
        assertEquals("\"Cafe\"", cafe.SSID)
        assertTrue(cafe.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE))
    }
}
