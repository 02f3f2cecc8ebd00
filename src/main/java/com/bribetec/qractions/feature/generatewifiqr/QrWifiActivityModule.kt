/*
 * Dagger bindings that resolve the Wi-Fi screen's contract View and Presenter to the concrete
 * activity and presenter classes.
 */
package com.bribetec.qractions.feature.generatewifiqr

import dagger.Binds
import dagger.Module

@Module
abstract class QrWifiActivityModule {

    @Binds
    internal abstract fun provideMVPView(qrWifiActivity: QrWifiActivity): QrWifiContract.View

    @Binds
    internal abstract fun provideMVPPresenter(qrWifiPresenter: QrWifiPresenter): QrWifiContract.Presenter

}
