/*
 * Root singleton graph that combines the app bindings, Android injection support and the activity
 * list. The builder needs the Application passed to application() before build(), and inject(QApp)
 * then fills QApp's injector.
 */
package com.bribetec.qractions.base.di

import android.app.Application

import com.bribetec.qractions.base.QApp

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, AndroidInjectionModule::class, ActivityBuilder::class])
interface AppComponent{

    @Component.Builder
    interface Builder{

        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    fun inject(app: QApp)
}
