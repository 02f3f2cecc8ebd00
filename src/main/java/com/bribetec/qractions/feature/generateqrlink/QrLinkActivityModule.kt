/*
 * Inside this activity's subcomponent, binds the activity as its contract View and the presenter
 * as its contract Presenter.
 */
package com.bribetec.qractions.feature.generateqrlink

import dagger.Binds
import dagger.Module

@Module
abstract class QrLinkActivityModule{

    @Binds
    internal abstract fun provideMVPView(qrLinkActivity: QrLinkActivity): QrLinkContract.View

    @Binds
    internal abstract fun provideMVPPresenter(qrLinkPresenter: QrLinkPresenter): QrLinkContract.Presenter
}
