/*
 * Writes the injected Context into MainPresenter's lateinit field. This must run after the factory
 * creates the instance and before generateListOfActions reads the context.
 */
package com.bribetec.qractions.feature.main;

import android.content.Context;

/**
 * Sets the context field on a MainPresenter.
 */
public final class MainPresenter_MembersInjector {
  private MainPresenter_MembersInjector() {}

  public static void injectContext(MainPresenter instance, Context context) {
    instance.context = context;
  }
}
