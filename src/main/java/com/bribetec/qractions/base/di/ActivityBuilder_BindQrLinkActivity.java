/*
 * Registers the link activity with the activity injector: the map entry keyed by QrLinkActivity
 * makes this subcomponent's builder its factory, and the subcomponent takes its bindings from
 * QrLinkActivityModule.
 */
package com.bribetec.qractions.base.di;

import android.app.Activity;

import com.bribetec.qractions.feature.generateqrlink.QrLinkActivity;
import com.bribetec.qractions.feature.generateqrlink.QrLinkActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindQrLinkActivity.QrLinkActivitySubcomponent.class)
public abstract class ActivityBuilder_BindQrLinkActivity {
  private ActivityBuilder_BindQrLinkActivity() {}

  /**
   * Binds rather than provides: the builder itself is the AndroidInjector.Factory, producing one
   * subcomponent for each link activity being injected.
   */
  @Binds
  @IntoMap
  @ActivityKey(QrLinkActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(QrLinkActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
      QrLinkActivityModule.class
      }
  )
  public interface QrLinkActivitySubcomponent extends AndroidInjector<QrLinkActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QrLinkActivity> {}
  }
}
