/*
 * Registers MainActivity with dagger.android's activity injection. The module names a subcomponent
 * and binds that subcomponent's Builder into the map of injector factories, keyed by
 * MainActivity's class. When MainActivity asks to be injected, that map lookup returns this
 * Builder.
 */
package com.bribetec.qractions.base.di;

import android.app.Activity;

import com.bribetec.qractions.feature.main.MainActivity;
import com.bribetec.qractions.feature.main.MainActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Declares a subcomponent just for MainActivity. Its map entry is how the dispatching injector
 * finds the factory for that activity class.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMainActivity {
  /**
   * The private constructor keeps the module from being instantiated, so Dagger only reads its
   * abstract bindings.
   */
  private ActivityBuilder_BindMainActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  /**
   * MainActivityModule is the only module this subcomponent adds.
   */
  @Subcomponent(
      modules = {
      MainActivityModule.class
      }
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    // The builder takes the activity as its seed instance, which makes it injectable in
    // MainActivityModule.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
