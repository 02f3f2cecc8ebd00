/*
 * Registers the scanner activity with the activity injector: the map entry keyed by
 * QrScannerActivity makes this activity's subcomponent builder its factory, and that subcomponent
 * draws its bindings from QrScannerActivityModule.
 */
package com.bribetec.qractions.base.di;

import android.app.Activity;

import com.bribetec.qractions.feature.scanqrcode.QrScannerActivity;
import com.bribetec.qractions.feature.scanqrcode.QrScannerActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindQRScannerActivity.QrScannerActivitySubcomponent.class)
public abstract class ActivityBuilder_BindQRScannerActivity {
  private ActivityBuilder_BindQRScannerActivity() {}

  /**
   * Binds rather than provides: the subcomponent builder itself serves as the
   * AndroidInjector.Factory that creates one subcomponent per scanner activity being injected.
   */
  @Binds
  @IntoMap
  @ActivityKey(QrScannerActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(QrScannerActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
      QrScannerActivityModule.class
      }
  )
  public interface QrScannerActivitySubcomponent extends AndroidInjector<QrScannerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QrScannerActivity> {}
  }
}
