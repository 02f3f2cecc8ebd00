/*
 * Builds the application's object graph from a single Application and uses it to inject QApp and
 * four activities. Building the component stores the application and a cached Context provider;
 * injecting QApp hands it a dispatching injector backed by a map from activity class to a
 * subcomponent-builder provider. When an activity is dispatched, its builder is seeded with that
 * activity and built, and the resulting subcomponent sets the activity as its own view along with
 * a fresh presenter. Only the main screen's presenter takes anything from the graph, namely the
 * application as its Context.
 */
package com.bribetec.qractions.base.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bribetec.qractions.base.QApp;
import com.bribetec.qractions.base.QApp_MembersInjector;
import com.bribetec.qractions.base.abstraction.BaseActivity_MembersInjector;
import com.bribetec.qractions.feature.generateqrlink.QrLinkActivity;
import com.bribetec.qractions.feature.generateqrlink.QrLinkPresenter;
import com.bribetec.qractions.feature.generatewifiqr.QrWifiActivity;
import com.bribetec.qractions.feature.generatewifiqr.QrWifiPresenter;
import com.bribetec.qractions.feature.main.MainActivity;
import com.bribetec.qractions.feature.main.MainPresenter;
import com.bribetec.qractions.feature.main.MainPresenter_Factory;
import com.bribetec.qractions.feature.main.MainPresenter_MembersInjector;
import com.bribetec.qractions.feature.scanqrcode.QrScannerActivity;
import com.bribetec.qractions.feature.scanqrcode.QrScannerPresenter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * The four builder providers are filled in initialize and read when the activity map is built;
   * each get returns a new builder, so a seed never carries over from one activity to another.
   */
  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindQrLinkActivity.QrLinkActivitySubcomponent.Builder>
      qrLinkActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindQrWifiActivity.QrWifiActivitySubcomponent.Builder>
      qrWifiActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindQRScannerActivity.QrScannerActivitySubcomponent.Builder>
      qrScannerActivitySubcomponentBuilderProvider;

  /**
   * Wraps the Application passed to Builder; it is the only value that enters the graph from
   * outside.
   */
  private Provider<Application> applicationProvider;

  /**
   * Serves that same Application object typed as Context, with DoubleCheck caching the first
   * result.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Builder.build has already rejected a missing application, so initialize reads it without
   * checking again.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new map on each call; the size hint of 4 matches the four put calls. The raw Provider
   * casts let each builder provider fill a slot typed as a factory provider, which works for the
   * QrLink, QrWifi and QrScanner builders because they extend AndroidInjector.Builder.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(4)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(QrLinkActivity.class, (Provider) qrLinkActivitySubcomponentBuilderProvider)
        .put(QrWifiActivity.class, (Provider) qrWifiActivitySubcomponentBuilderProvider)
        .put(QrScannerActivity.class, (Provider) qrScannerActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Wraps the map in a dispatching injector, which looks up an activity's class to find the
   * builder provider that injects it.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Runs from the constructor before the component is returned, so every field is set before
   * inject can read it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Anonymous providers rather than stored builders, so each lookup yields a fresh builder with
    // no seed yet.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.qrLinkActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindQrLinkActivity.QrLinkActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindQrLinkActivity.QrLinkActivitySubcomponent.Builder get() {
            return new QrLinkActivitySubcomponentBuilder();
          }
        };
    this.qrWifiActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindQrWifiActivity.QrWifiActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindQrWifiActivity.QrWifiActivitySubcomponent.Builder get() {
            return new QrWifiActivitySubcomponentBuilder();
          }
        };
    this.qrScannerActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindQRScannerActivity.QrScannerActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindQRScannerActivity.QrScannerActivitySubcomponent.Builder get() {
            return new QrScannerActivitySubcomponentBuilder();
          }
        };

    this.applicationProvider = InstanceFactory.create(builder.application);
    // Reads applicationProvider, so it must follow the line above; the raw cast works because an
    // Application is a Context.
    this.provideContextProvider = DoubleCheck.provider((Provider) applicationProvider);
  }

  @Override
  public void inject(QApp qApp) {
    injectQApp(qApp);
  }

  /**
   * Creates a new map and dispatching injector on each call, so injecting QApp twice leaves it
   * with a second, separate injector.
   */
  private QApp injectQApp(QApp instance) {
    QApp_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * Holds the activity being injected; seedInstance rejects null and build refuses to go on until
   * a seed is stored, so no subcomponent is made without one.
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public ActivityBuilder_BindMainActivity.MainActivitySubcomponent build() {
      // For example, a builder taken from the map and built without seeding fails here with
      // "com.bribetec.qractions.feature.main.MainActivity must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Serves one injection of one main activity and copies the seed out of its builder when it is
   * constructed.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    private MainActivity seedInstance;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private MainPresenter getMainPresenter() {
      return injectMainPresenter(MainPresenter_Factory.newMainPresenter());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainPresenter injectMainPresenter(MainPresenter instance) {
      // The context is the outer component's Application, cached by DoubleCheck, so every main
      // presenter from this component receives the same object.
      MainPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    /**
     * The view is the seeded activity, not the instance argument; the two are the same object only
     * when inject receives the activity the builder was seeded with.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectView(instance, seedInstance);
      BaseActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
      return instance;
    }
  }

  /**
   * Follows the same seed rule as the main builder: seedInstance throws on null, and build throws
   * IllegalStateException naming QrLinkActivity if no seed was stored.
   */
  private final class QrLinkActivitySubcomponentBuilder
      extends ActivityBuilder_BindQrLinkActivity.QrLinkActivitySubcomponent.Builder {
    private QrLinkActivity seedInstance;

    @Override
    public ActivityBuilder_BindQrLinkActivity.QrLinkActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QrLinkActivity.class.getCanonicalName() + " must be set");
      }
      return new QrLinkActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QrLinkActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class QrLinkActivitySubcomponentImpl
      implements ActivityBuilder_BindQrLinkActivity.QrLinkActivitySubcomponent {
    private QrLinkActivity seedInstance;

    private QrLinkActivitySubcomponentImpl(QrLinkActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final QrLinkActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(QrLinkActivity activity) {
      injectQrLinkActivity(activity);
    }

    /**
     * This presenter is made with plain new on each injection and takes nothing from the graph,
     * unlike the main presenter, which is given a Context.
     */
    private QrLinkActivity injectQrLinkActivity(QrLinkActivity instance) {
      BaseActivity_MembersInjector.injectView(instance, seedInstance);
      BaseActivity_MembersInjector.injectPresenter(instance, new QrLinkPresenter());
      return instance;
    }
  }

  /**
   * Follows the same seed rule: seedInstance throws on null, and build throws
   * IllegalStateException naming QrWifiActivity if no seed was stored.
   */
  private final class QrWifiActivitySubcomponentBuilder
      extends ActivityBuilder_BindQrWifiActivity.QrWifiActivitySubcomponent.Builder {
    private QrWifiActivity seedInstance;

    @Override
    public ActivityBuilder_BindQrWifiActivity.QrWifiActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QrWifiActivity.class.getCanonicalName() + " must be set");
      }
      return new QrWifiActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QrWifiActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class QrWifiActivitySubcomponentImpl
      implements ActivityBuilder_BindQrWifiActivity.QrWifiActivitySubcomponent {
    private QrWifiActivity seedInstance;

    private QrWifiActivitySubcomponentImpl(QrWifiActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final QrWifiActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(QrWifiActivity activity) {
      injectQrWifiActivity(activity);
    }

    /**
     * The view is the seeded activity, and the presenter is a new QrWifiPresenter built with no
     * graph dependencies.
     */
    private QrWifiActivity injectQrWifiActivity(QrWifiActivity instance) {
      BaseActivity_MembersInjector.injectView(instance, seedInstance);
      BaseActivity_MembersInjector.injectPresenter(instance, new QrWifiPresenter());
      return instance;
    }
  }

  /**
   * Follows the same seed rule: seedInstance throws on null, and build throws
   * IllegalStateException naming QrScannerActivity if no seed was stored.
   */
  private final class QrScannerActivitySubcomponentBuilder
      extends ActivityBuilder_BindQRScannerActivity.QrScannerActivitySubcomponent.Builder {
    private QrScannerActivity seedInstance;

    @Override
    public ActivityBuilder_BindQRScannerActivity.QrScannerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QrScannerActivity.class.getCanonicalName() + " must be set");
      }
      return new QrScannerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QrScannerActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class QrScannerActivitySubcomponentImpl
      implements ActivityBuilder_BindQRScannerActivity.QrScannerActivitySubcomponent {
    private QrScannerActivity seedInstance;

    private QrScannerActivitySubcomponentImpl(QrScannerActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final QrScannerActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(QrScannerActivity activity) {
      injectQrScannerActivity(activity);
    }

    /**
     * The view is the seeded activity, and the presenter is a new QrScannerPresenter built with no
     * graph dependencies.
     */
    private QrScannerActivity injectQrScannerActivity(QrScannerActivity instance) {
      BaseActivity_MembersInjector.injectView(instance, seedInstance);
      BaseActivity_MembersInjector.injectPresenter(instance, new QrScannerPresenter());
      return instance;
    }
  }

  /**
   * Collects the one required input before the component exists: application throws at once on
   * null, and build throws IllegalStateException if application was never called.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent build() {
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
