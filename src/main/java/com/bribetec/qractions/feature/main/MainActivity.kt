/*
 * Main menu screen. On creation it asks the presenter for the list of actions, and when that list
 * arrives through returnGeneratedList it fills a vertical RecyclerView whose taps route back to
 * onMenuItemClicked. The floating button opens the QR scanner directly.
 */
package com.bribetec.qractions.feature.main

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.bribetec.qractions.R
import com.bribetec.qractions.base.abstraction.BaseActivity
import com.bribetec.qractions.feature.generateqrlink.QrLinkActivity
import com.bribetec.qractions.feature.generatewifiqr.QrWifiActivity
import com.bribetec.qractions.feature.scanqrcode.QrScannerActivity
import com.bribetec.qractions.model.Action
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity: BaseActivity<MainContract.View, MainPresenter>(), MainContract.View,
        ActionsAdapter.OnMenuItemClickListener
{

    private lateinit var actionsAdapter: ActionsAdapter

    override fun getLayoutResId() = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.generateListOfActions()

        fab.setOnClickListener {
            val scannerActivity = QrScannerActivity.newIntent(this)
            startActivity(scannerActivity)
        }

    }

    // Each call builds a fresh adapter and registers this activity as its click listener before
    // adding items, so taps never reach an unset listener.
    override fun returnGeneratedList(items: MutableList<Action>) {
        actionsAdapter = ActionsAdapter().apply {
            setOnMenuItemClickListener(this@MainActivity)
        }
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvActions?.layoutManager = manager
        rvActions?.adapter = actionsAdapter
        actionsAdapter.add(items)
    }

    override fun onMenuItemClicked(menuId: Int) {

        lateinit var intent: Intent
        // Index 0 opens the link generator and index 1 the Wi-Fi generator.
        if (menuId == 0) {
            intent = QrLinkActivity.newIntent(this)
        }

        if (menuId == 1) {
            intent = QrWifiActivity.newIntent(this)
        }

        startActivity(intent)
    }

}
