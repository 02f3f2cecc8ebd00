/*
 * Creates MainPresenter through its empty constructor. Its context field stays unset until
 * MainPresenter_MembersInjector.injectContext runs.
 */
package com.bribetec.qractions.feature.main;

/**
 * Makes a bare MainPresenter; the component injects its members afterwards.
 */
public final class MainPresenter_Factory {
  private MainPresenter_Factory() {}

  public static MainPresenter newMainPresenter() {
    return new MainPresenter();
  }
}
