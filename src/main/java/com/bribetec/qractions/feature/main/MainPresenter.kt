/*
 * Builds the main menu's action titles from string resources and hands them to the attached view
 * through returnGeneratedList. The context field is filled after construction, so the list can
 * only be built once injection has run and a view is attached.
 */
package com.bribetec.qractions.feature.main

import android.content.Context

import com.bribetec.qractions.R
import com.bribetec.qractions.base.abstraction.BasePresenter
import com.bribetec.qractions.model.Action

import javax.inject.Inject

class MainPresenter @Inject constructor(): BasePresenter<MainContract.View>(), MainContract.Presenter {

    @Inject
    lateinit var context: Context

    /**
     * The order is the menu id that MainActivity.onMenuItemClicked reads: 0 link, 1 Wi-Fi.
     */
    fun generateListOfActions() {
        // getViewAttached is used without a check, so calling this on a detached presenter fails
        // here, as BaseAbstractionTest shows.
        getViewAttached().returnGeneratedList(mutableListOf(
                Action(context.getString(R.string.action_qr_link)),
                Action(context.getString(R.string.action_qr_wifi))))
    }
}
