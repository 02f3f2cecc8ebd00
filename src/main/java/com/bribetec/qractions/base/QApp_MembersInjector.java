/*
 * Sets the single activity-injector field on a QApp, either from a stored provider through
 * injectMembers or directly through the static injectActivityInjector, which is the route the app
 * component takes.
 */
package com.bribetec.qractions.base;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QApp_MembersInjector implements MembersInjector<QApp> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  public QApp_MembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
  }

  public static MembersInjector<QApp> create(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
    return new QApp_MembersInjector(activityInjectorProvider);
  }

  @Override
  public void injectMembers(QApp instance) {
    // The provider is asked again on each call, so the app ends up holding whatever injector that
    // provider hands back at that moment.
    injectActivityInjector(instance, activityInjectorProvider.get());
  }

  public static void injectActivityInjector(QApp instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }
}
