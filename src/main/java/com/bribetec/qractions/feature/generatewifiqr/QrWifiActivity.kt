/*
 * Screen that builds a Wi-Fi QR code: a spinner picks the network's security type from the wifi
 * string array and shows or hides the password field, and the generate button joins SSID, password
 * and type into one string for the presenter to encode. The presenter returns the image through
 * qrBitmap, which shows it in ivQr.
 */
package com.bribetec.qractions.feature.generatewifiqr

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import com.bribetec.qractions.R
import com.bribetec.qractions.base.abstraction.BaseActivity
import kotlinx.android.synthetic.main.activity_qrwifi.*

class QrWifiActivity : BaseActivity<QrWifiContract.View, QrWifiPresenter>(), QrWifiContract.View {

    companion object {
        /**
         * Plain explicit intent with no extras; the main menu starts this screen with it.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, QrWifiActivity::class.java)
        }
    }

    override fun getLayoutResId() = R.layout.activity_qrwifi

    override fun qrBitmap(bitmap: Bitmap) {
        this.ivQr.setImageBitmap(bitmap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val spinnerAdapter = ArrayAdapter.createFromResource(
                this, R.array.wifi, android.R.layout.simple_spinner_item)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = spinnerAdapter

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) { }

            override fun onItemSelected(
                    parent: AdapterView<*>,
                    itemSelected: View,
                    selectedItemPosition: Int,
                    selectedId: Long
            ) {
                // Reads the same array the adapter was built from, so selectedItemPosition indexes
                // it directly.
                val wifi = resources.getStringArray(R.array.wifi)
                val selectedWifi = "Ваш выбор: ${wifi[selectedItemPosition]}"
                Toast.makeText(applicationContext, selectedWifi, Toast.LENGTH_SHORT).show()

                // A type with a password (WPA, position 0) shows the password field; "Without
                // password" removes it.
                if (selectedItemPosition == 0) {
                    etPassword.visibility = View.VISIBLE
                } else {
                    etPassword.visibility = View.GONE
                }
            }
        }


        btnGenerate.setOnClickListener {
            // Only an empty SSID is rejected. For SSID Home and password abc, it sends
            // wificon-Homeqractionabcqraction followed by the selected type's text. The password
            // text is appended even while the field is hidden.
            if (etSSID.text.toString() != "") {
                presenter.generateQrCode(
                        "wificon-${etSSID.text}qraction${etPassword.text}qraction${spinner.selectedItem.toString()}"
                )
            } else {
                Toast.makeText(this, "SSID of Wi-Fi is empty", Toast.LENGTH_SHORT).show()
            }
        }

    }

}
