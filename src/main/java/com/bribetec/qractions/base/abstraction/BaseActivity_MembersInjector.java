/*
 * Fills the view and presenter fields of a BaseActivity from two providers; injectMembers asks
 * each provider once and passes the results to the static setters, which the app component also
 * calls directly with values it builds itself.
 */
package com.bribetec.qractions.base.abstraction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<V extends MVPView, P extends BasePresenter<V>>
    implements MembersInjector<BaseActivity<V, P>> {
  private final Provider<V> viewProvider;

  private final Provider<P> presenterProvider;

  public BaseActivity_MembersInjector(Provider<V> viewProvider, Provider<P> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static <V extends MVPView, P extends BasePresenter<V>> MembersInjector<BaseActivity<V, P>> create(
      Provider<V> viewProvider, Provider<P> presenterProvider) {
    return new BaseActivity_MembersInjector<V, P>(viewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<V, P> instance) {
    // The view is set before the presenter, but each setter only assigns its field, so nothing
    // here links the two values to each other.
    injectView(instance, viewProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static <V extends MVPView, P extends BasePresenter<V>> void injectView(
      BaseActivity<V, P> instance, V view) {
    instance.view = view;
  }

  public static <V extends MVPView, P extends BasePresenter<V>> void injectPresenter(
      BaseActivity<V, P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
