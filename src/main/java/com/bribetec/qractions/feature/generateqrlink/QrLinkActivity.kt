/*
 * Screen that turns a typed link into a QR code. Each edit checks the text as a URL and asks the
 * presenter to encode valid text. The bitmap the presenter sends back through qrBitmap is then
 * shown, while invalid or empty text clears the image and shows a toast.
 */
package com.bribetec.qractions.feature.generateqrlink

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.webkit.URLUtil
import android.widget.Toast

import com.bribetec.qractions.R
import com.bribetec.qractions.base.abstraction.BaseActivity

import kotlinx.android.synthetic.main.activity_qr_link.*

class QrLinkActivity : BaseActivity<QrLinkContract.View, QrLinkPresenter>(), QrLinkContract.View  {


    override fun getLayoutResId() = R.layout.activity_qr_link



    companion object {
        fun newIntent(context: Context) = Intent(context, QrLinkActivity::class.java)
    }

    // super.onCreate injects and attaches the presenter, so the listener is added only after the
    // presenter can call back.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        etLink.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                // Runs on every edit, so a partly typed address shows the toast until it becomes
                // valid.
                if (URLUtil.isValidUrl(etLink.text.toString()) && etLink.text.toString() != ""){
                    presenter.generateQrCode(etLink.text.toString())
                }else {
                    Toast.makeText(applicationContext, "URL must start from : http:// or https://", Toast.LENGTH_SHORT).show()
                    ivQr.setImageBitmap(null)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
    }

    override fun qrBitmap(bitmap: Bitmap) {
        ivQr.setImageBitmap(bitmap)
    }
}
