/*
 * App-wide bindings: exposes the Application passed to the component builder as Context, and pulls
 * in support-library injection.
 */
package com.bribetec.qractions.base.di

import android.app.Application
import android.content.Context

import dagger.Binds
import dagger.Module
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Module(
        includes = [
            AndroidSupportInjectionModule::class
        ]
)
interface AppModule{

    @Singleton
    @Binds
    fun provideContext(qApp: Application): Context

}
