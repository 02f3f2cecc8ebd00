/*
 * Holds the scanner's text test and its Wi-Fi joining logic: wifiConnection builds a network
 * configuration from the parsed fields, adds it through WifiManager and then switches to it.
 */
package com.bribetec.qractions.feature.scanqrcode

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager

import com.bribetec.qractions.base.abstraction.BasePresenter

import javax.inject.Inject

class QrScannerPresenter @Inject constructor():QrScannerContract.Presenter, BasePresenter<QrScannerContract.View>() {
    fun isContainExactWord(fullString: String, partWord: String): Boolean {
        // Plain substring match anywhere in the text, so http also matches inside https.
        return fullString.contains(partWord)
    }

    fun wifiConnection(context: Context, ssid: String, password: String, protection: String) {
        val connectionConfig = WifiConfiguration()
        connectionConfig.SSID = ("\"" + ssid + "\"")
        // Any protection value other than these two leaves neither a key nor a key management
        // setting.
        if (protection == "WPA") {
            connectionConfig.preSharedKey = ("\"" + password + "\"")
        } else if (protection == "Without password") {
            connectionConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        }
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        val networkId = wifiManager.addNetwork(connectionConfig)
        // Connects only if the new network id appears among the configured networks; a null list
        // ends the method here.
        val list = wifiManager.configuredNetworks ?: return
        for (i in list) {
            if (i.networkId == networkId) {
                wifiManager.disconnect()
                wifiManager.enableNetwork(i.networkId, true)
                wifiManager.reconnect()
                break
            }
        }
    }
}
