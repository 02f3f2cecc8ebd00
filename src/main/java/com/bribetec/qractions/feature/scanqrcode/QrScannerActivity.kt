/*
 * Shows a camera scanner that decodes QR codes and acts on their text. The camera permission is
 * checked on create and, from API 23 on, requested at runtime. The scanner view is built and
 * started only once the permission is held, either at once or from the permission callback. Each
 * decoded code arrives in handleResult, which uses the injected presenter to test the text and to
 * join Wi-Fi networks.
 */
package com.bribetec.qractions.feature.scanqrcode

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.widget.Toast

import com.google.zxing.Result
import com.bribetec.qractions.R
import com.bribetec.qractions.base.abstraction.BaseActivity

import me.dm7.barcodescanner.zxing.ZXingScannerView

class QrScannerActivity : BaseActivity<QrScannerContract.View, QrScannerPresenter>(),
    QrScannerContract.View, ZXingScannerView.ResultHandler {

    companion object {
        fun newIntent(context: Context) = Intent(context, QrScannerActivity::class.java)
    }

    private lateinit var scannerView: ZXingScannerView
    /**
     * Request code sent with the camera permission request and matched again in
     * onRequestPermissionsResult.
     */
    private val REQUEST: Int = 112

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= 23) {
            var PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

            if (!hasPermissions(this, *PERMISSIONS)) {
                ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS,
                    REQUEST
                );
            } else {
                initZXingScannerView()
            }
        } else {
            initZXingScannerView()
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST) {
            // An empty grantResults array counts as a denial; only the camera is requested, so
            // index 0 is its result.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initZXingScannerView()
            } else {
                Toast.makeText(
                    applicationContext, "The app was not allowed to scan",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
        // Returns true below API 23 and when context is null; otherwise it returns false at the
        // first permission not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (s in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        context,
                        s
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }
    override fun handleResult(result: Result) {
        var text = result.text

        if (presenter.isContainExactWord(text, "http")) {
            Toast.makeText(this, "Thats link", Toast.LENGTH_SHORT).show()
        }

        // The remaining text must split into exactly three parts on qraction, e.g.
        // wificon-HomeqractionsecretqractionWPA gives Home, secret and WPA; any other part count
        // is ignored.
        if (presenter.isContainExactWord(text, "wificon")) {
            text = text.replace("wificon-", "")
            val data = text.split("qraction")
            //SSID, Pass, Protection
            if (data.size == 3) {
                presenter.wifiConnection(this, data[0], data[1], data[2])
                Toast.makeText(this, data[0] + "-pass-" + data[1] + "-protect-" + data[2], Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The guard is needed because the view exists only after the permission was granted, and
        // initZXingScannerView already starts the camera on first creation.
        if (::scannerView.isInitialized) scannerView.startCamera()
    }

    override fun onStop() {
        super.onStop()
        if (::scannerView.isInitialized) scannerView.stopCamera()
    }

    private fun initZXingScannerView() {
        scannerView = ZXingScannerView(this)
        setContentView(scannerView)
        scannerView.setResultHandler(this)
        scannerView.startCamera()
    }

    override fun getLayoutResId(): Int = R.layout.activity_qrscanner
}
