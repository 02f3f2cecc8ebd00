/*
 * Registers the wifi activity with the activity injector: the map entry keyed by QrWifiActivity
 * makes this subcomponent's builder its factory, and the subcomponent takes its bindings from
 * QrWifiActivityModule.
 */
package com.bribetec.qractions.base.di;

import android.app.Activity;

import com.bribetec.qractions.feature.generatewifiqr.QrWifiActivity;
import com.bribetec.qractions.feature.generatewifiqr.QrWifiActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindQrWifiActivity.QrWifiActivitySubcomponent.class)
public abstract class ActivityBuilder_BindQrWifiActivity {
  private ActivityBuilder_BindQrWifiActivity() {}

  /**
   * Binds rather than provides: the builder itself is the AndroidInjector.Factory, producing one
   * subcomponent for each wifi activity being injected.
   */
  @Binds
  @IntoMap
  @ActivityKey(QrWifiActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(QrWifiActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
      QrWifiActivityModule.class
      }
  )
  public interface QrWifiActivitySubcomponent extends AndroidInjector<QrWifiActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QrWifiActivity> {}
  }
}
