/*
 * Builds the Dagger graph when the process starts and then hands each activity its injector from
 * that graph, so onCreate must finish before any activity requests injection.
 */
package com.bribetec.qractions.base

import android.app.Activity
import android.app.Application

import com.bribetec.qractions.base.di.DaggerAppComponent

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector

import javax.inject.Inject

class QApp : Application(), HasActivityInjector {


    /**
     * Filled by inject(this) in initDagger; activityInjector() returns it.
     */
    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    override fun onCreate() {
        super.onCreate()
        initDagger()
    }

    override fun activityInjector(): AndroidInjector<Activity> {
        return activityInjector
    }

    private fun initDagger() {
        DaggerAppComponent.builder().application(this).build().inject(this)
    }
}
