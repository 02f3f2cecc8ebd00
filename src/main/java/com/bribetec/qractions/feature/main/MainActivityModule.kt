/*
 * Dagger bindings that resolve the main screen's contract View and Presenter to MainActivity and
 * MainPresenter.
 */
package com.bribetec.qractions.feature.main

import dagger.Binds
import dagger.Module

@Module
abstract class MainActivityModule {

    @Binds
    internal abstract fun provideMVPView(mainActivity: MainActivity): MainContract.View

    @Binds
    internal abstract fun provideMVPPresenter(presenter: MainPresenter): MainContract.Presenter

}
