/*
 * Registers each activity with Dagger's Android injection so that AndroidInjection.inject in
 * BaseActivity can build a subcomponent for it. That subcomponent installs the activity's own
 * module, which binds its view and presenter.
 */
package com.bribetec.qractions.base.di

import com.bribetec.qractions.feature.generateqrlink.QrLinkActivity
import com.bribetec.qractions.feature.generateqrlink.QrLinkActivityModule
import com.bribetec.qractions.feature.generatewifiqr.QrWifiActivity
import com.bribetec.qractions.feature.generatewifiqr.QrWifiActivityModule
import com.bribetec.qractions.feature.main.MainActivity
import com.bribetec.qractions.feature.main.MainActivityModule
import com.bribetec.qractions.feature.scanqrcode.QrScannerActivity
import com.bribetec.qractions.feature.scanqrcode.QrScannerActivityModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ActivityBuilder {

    /**
     * An activity missing from this list has no injector factory, and injecting it fails at
     * runtime.
     */
    @ContributesAndroidInjector(modules = [MainActivityModule::class])
    fun bindMainActivity(): MainActivity

    @ContributesAndroidInjector(modules = [QrScannerActivityModule::class])
    fun bindQRScannerActivity(): QrScannerActivity

    @ContributesAndroidInjector(modules = [QrLinkActivityModule::class])
    fun bindQrLinkActivity(): QrLinkActivity

    @ContributesAndroidInjector(modules = [QrWifiActivityModule::class])
    fun bindQrWifiActivity(): QrWifiActivity
}
