/*
 * Dagger bindings that supply the activity and the presenter wherever the contract's View and
 * Presenter types are injected.
 */
package com.bribetec.qractions.feature.scanqrcode

import dagger.Binds
import dagger.Module

@Module
abstract class QrScannerActivityModule {
    @Binds
    internal abstract fun provideMVPView(qrScannerActivity: QrScannerActivity): QrScannerContract.View

    @Binds
    internal abstract fun provideMVPPresenter(qrScannerPresenter: QrScannerPresenter): QrScannerContract.Presenter
}
