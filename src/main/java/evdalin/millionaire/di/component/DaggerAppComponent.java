/*
 * Builds and wires the app's object graph. A root component holds lazily made, once-only providers
 * for the context, the HTTP stack ending in VogoApiService, the DAOs and the screen models, and
 * nested component classes inject the splash activity, the welcome activity and its home, play,
 * score and history fragments. Callers get a Builder, set AppModule, FactoryModule and RoomModule,
 * call build, then call plus with a screen module to get a child whose inject fills an existing
 * object's fields. Children are inner classes that read their parents' provider fields directly,
 * and the welcome child caches objects that its home, score and play children share.
 */
package evdalin.millionaire.di.component;

import android.app.ProgressDialog;
import android.content.Context;

import com.facebook.CallbackManager;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import evdalin.millionaire.data.storage.dao.DeviceDAO;
import evdalin.millionaire.data.storage.dao.MillionaireDAO;
import evdalin.millionaire.data.storage.dao.UserDAO;
import evdalin.millionaire.di.module.app.AppModule;
import evdalin.millionaire.di.module.app.AppModule_ProvideContextFactory;
import evdalin.millionaire.di.module.app.RoomModule;
import evdalin.millionaire.di.module.app.RoomModule_ProvideDeviceDAOFactory;
import evdalin.millionaire.di.module.app.RoomModule_ProvideHomeModelFactory;
import evdalin.millionaire.di.module.app.RoomModule_ProvideMillionaireDAOFactory;
import evdalin.millionaire.di.module.app.RoomModule_ProvidePlayModelFactory;
import evdalin.millionaire.di.module.app.RoomModule_ProvideScoreModelFactory;
import evdalin.millionaire.di.module.app.RoomModule_ProvideSplashModelFactory;
import evdalin.millionaire.di.module.app.RoomModule_ProvideUserDAOFactory;
import evdalin.millionaire.di.module.app.RoomModule_ProvideWelcomeModelFactory;
import evdalin.millionaire.di.module.splash.SplashModule;
import evdalin.millionaire.di.module.splash.SplashModule_ProvideSplashActivityFactory;
import evdalin.millionaire.di.module.splash.SplashModule_ProvideSplashPresenterFactory;
import evdalin.millionaire.di.module.welcome.FragmentModule;
import evdalin.millionaire.di.module.welcome.FragmentModule_ProvideHomeFragmentFactory;
import evdalin.millionaire.di.module.welcome.FragmentModule_ProvidePlayFragmentFactory;
import evdalin.millionaire.di.module.welcome.FragmentModule_ProvideScoreFragmentFactory;
import evdalin.millionaire.di.module.welcome.HistoryModule;
import evdalin.millionaire.di.module.welcome.HomeModule;
import evdalin.millionaire.di.module.welcome.HomeModule_ProvideHomePresenterFactory;
import evdalin.millionaire.di.module.welcome.PlayModule;
import evdalin.millionaire.di.module.welcome.PlayModule_ProvideGameOverFragmentFactory;
import evdalin.millionaire.di.module.welcome.PlayModule_ProvideOptionAuthorDialogFactory;
import evdalin.millionaire.di.module.welcome.PlayModule_ProvideOptionPeopleDialogFactory;
import evdalin.millionaire.di.module.welcome.PlayModule_ProvidePlayPresenterFactory;
import evdalin.millionaire.di.module.welcome.PlayModule_ProvideRewardedVideoAdFactory;
import evdalin.millionaire.di.module.welcome.ScoreModule;
import evdalin.millionaire.di.module.welcome.ScoreModule_ProvideAdvertisementDialogFactory;
import evdalin.millionaire.di.module.welcome.ScoreModule_ProvideFacebookGoogleDialogFactory;
import evdalin.millionaire.di.module.welcome.ScoreModule_ProvideGameAdapterFactory;
import evdalin.millionaire.di.module.welcome.ScoreModule_ProvideHistoryFragmentFactory;
import evdalin.millionaire.di.module.welcome.ScoreModule_ProvideProfileDialogFactory;
import evdalin.millionaire.di.module.welcome.ScoreModule_ProvideProgressDialogFactory;
import evdalin.millionaire.di.module.welcome.ScoreModule_ProvideScoreAdapterFactory;
import evdalin.millionaire.di.module.welcome.ScoreModule_ProvideScorePresenterFactory;
import evdalin.millionaire.di.module.welcome.ScoreModule_ProvideScoreViewFactory;
import evdalin.millionaire.di.module.welcome.ScoreModule_ProvideSnackBarLayoutFactory;
import evdalin.millionaire.di.module.welcome.WelcomeModule;
import evdalin.millionaire.di.module.welcome.WelcomeModule_ProvideCallbackManagerFactory;
import evdalin.millionaire.di.module.welcome.WelcomeModule_ProvideCustomToastFactory;
import evdalin.millionaire.di.module.welcome.WelcomeModule_ProvideWelcomeActivityFactory;
import evdalin.millionaire.di.module.welcome.WelcomeModule_ProvideWelcomePresenterFactory;
import evdalin.millionaire.helper.SnackBarLayout;
import evdalin.millionaire.helper.custom.CustomToast;
import evdalin.millionaire.service.connect.FactoryModule;
import evdalin.millionaire.service.connect.FactoryModule_ProvideBaseURLFactory;
import evdalin.millionaire.service.connect.FactoryModule_ProvideHttpLoggingInterceptorFactory;
import evdalin.millionaire.service.connect.FactoryModule_ProvideOkHttpClient1Factory;
import evdalin.millionaire.service.connect.FactoryModule_ProvideRetrofit1Factory;
import evdalin.millionaire.service.connect.FactoryModule_ProvideTrustHtppSFactory;
import evdalin.millionaire.service.connect.FactoryModule_ProvideVogoApiService1Factory;
import evdalin.millionaire.service.connect.TrustHtppS;
import evdalin.millionaire.service.connect.VogoApiService;
import evdalin.millionaire.view.activity.splash.SplashActivity;
import evdalin.millionaire.view.activity.splash.SplashActivity_MembersInjector;
import evdalin.millionaire.view.activity.splash.SplashModel;
import evdalin.millionaire.view.activity.splash.SplashPresenter;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity_MembersInjector;
import evdalin.millionaire.view.activity.welcome.WelcomeModel;
import evdalin.millionaire.view.activity.welcome.WelcomePresenter;
import evdalin.millionaire.view.fragment.home.HomeFragment;
import evdalin.millionaire.view.fragment.home.HomeFragment_MembersInjector;
import evdalin.millionaire.view.fragment.home.HomeModel;
import evdalin.millionaire.view.fragment.home.HomePresenter;
import evdalin.millionaire.view.fragment.play.PlayFragment;
import evdalin.millionaire.view.fragment.play.PlayFragment_MembersInjector;
import evdalin.millionaire.view.fragment.play.PlayModel;
import evdalin.millionaire.view.fragment.play.PlayPresenter;
import evdalin.millionaire.view.fragment.score.ScoreFragment;
import evdalin.millionaire.view.fragment.score.ScoreFragment_MembersInjector;
import evdalin.millionaire.view.fragment.score.ScoreModel;
import evdalin.millionaire.view.fragment.score.ScorePresenter;
import evdalin.millionaire.view.fragment.score.adapter.GameAdapter;
import evdalin.millionaire.view.fragment.score.adapter.ScoreAdapter;
import evdalin.millionaire.view.fragment.score.history.HistoryFragment;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Root component. Each field below holds a provider wrapped by DoubleCheck, so its value is made
 * on the first get() and the same instance is returned for every later get() on this component.
 * Building the graph only links factories together, and each provide method runs on the first
 * get() that needs it.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * Holds an OkHttpClient.Builder rather than a built client. The TrustHtppS provider and the
   * Retrofit provider both read this one cached builder instance.
   */
  private Provider<OkHttpClient.Builder> provideOkHttpClient1Provider;

  private Provider<TrustHtppS> provideTrustHtppSProvider;

  /**
   * Cached like every other root binding. Once Retrofit has been created from it, the URL it uses
   * stays fixed for the life of this component.
   */
  private Provider<String> provideBaseURLProvider;

  private Provider<Retrofit> provideRetrofit1Provider;

  /**
   * Shared API service. The splash, welcome, home, play and score models all receive this
   * provider, so all five reach the server through one cached Retrofit instance.
   */
  private Provider<VogoApiService> provideVogoApiService1Provider;

  private Provider<SplashModel> provideSplashModelProvider;

  /**
   * Shared by the welcome and play models.
   */
  private Provider<DeviceDAO> provideDeviceDAOProvider;

  private Provider<WelcomeModel> provideWelcomeModelProvider;

  /**
   * Shared by the home and play models.
   */
  private Provider<MillionaireDAO> provideMillionaireDAOProvider;

  private Provider<HomeModel> provideHomeModelProvider;

  private Provider<PlayModel> providePlayModelProvider;

  /**
   * Used only by the score model.
   */
  private Provider<UserDAO> provideUserDAOProvider;

  private Provider<ScoreModel> provideScoreModelProvider;

  /**
   * Private, so the only way in is Builder.build. By the time this runs, build has already checked
   * that all three modules are set.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);

  }

  /**
   * Entry point. Returns an empty Builder whose three module setters must all be called before
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order. Each factory is handed the provider objects of its
   * inputs when it is created, so a provider must be assigned before any line that passes it on.
   * Moving the Retrofit line above the TrustHtppS line, for example, would hand the factory a
   * still-null field.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(FactoryModule_ProvideHttpLoggingInterceptorFactory.create(builder.factoryModule));
    // The OkHttp builder depends on the logging interceptor, which is why the interceptor provider
    // is assigned on the line before.
    this.provideOkHttpClient1Provider = DoubleCheck.provider(FactoryModule_ProvideOkHttpClient1Factory.create(builder.factoryModule, provideHttpLoggingInterceptorProvider));
    this.provideTrustHtppSProvider = DoubleCheck.provider(FactoryModule_ProvideTrustHtppSFactory.create(builder.factoryModule, provideOkHttpClient1Provider));
    this.provideBaseURLProvider = DoubleCheck.provider(FactoryModule_ProvideBaseURLFactory.create(builder.factoryModule));
    // Retrofit takes three inputs: the TrustHtppS object, the same OkHttp builder and the base
    // URL. On the first get() on the VogoApiService provider, Retrofit is requested; Retrofit then
    // requests TrustHtppS (which needs the OkHttp builder, which needs the interceptor) and the
    // URL. Every later get() returns the cached objects.
    this.provideRetrofit1Provider = DoubleCheck.provider(FactoryModule_ProvideRetrofit1Factory.create(builder.factoryModule, provideTrustHtppSProvider, provideOkHttpClient1Provider, provideBaseURLProvider));
    this.provideVogoApiService1Provider = DoubleCheck.provider(FactoryModule_ProvideVogoApiService1Factory.create(builder.factoryModule, provideRetrofit1Provider));
    // SplashModel needs only the API service, not the context or any DAO.
    this.provideSplashModelProvider = DoubleCheck.provider(RoomModule_ProvideSplashModelFactory.create(builder.roomModule, provideVogoApiService1Provider));
    // DAO providers depend on nothing but the RoomModule instance.
    this.provideDeviceDAOProvider = DoubleCheck.provider(RoomModule_ProvideDeviceDAOFactory.create(builder.roomModule));
    this.provideWelcomeModelProvider = DoubleCheck.provider(RoomModule_ProvideWelcomeModelFactory.create(builder.roomModule, provideContextProvider, provideVogoApiService1Provider, provideDeviceDAOProvider));
    this.provideMillionaireDAOProvider = DoubleCheck.provider(RoomModule_ProvideMillionaireDAOFactory.create(builder.roomModule));
    this.provideHomeModelProvider = DoubleCheck.provider(RoomModule_ProvideHomeModelFactory.create(builder.roomModule, provideMillionaireDAOProvider, provideVogoApiService1Provider));
    // PlayModel has the widest set of inputs: the context, MillionaireDAO, the API service and
    // DeviceDAO.
    this.providePlayModelProvider = DoubleCheck.provider(RoomModule_ProvidePlayModelFactory.create(builder.roomModule, provideContextProvider, provideMillionaireDAOProvider, provideVogoApiService1Provider, provideDeviceDAOProvider));
    this.provideUserDAOProvider = DoubleCheck.provider(RoomModule_ProvideUserDAOFactory.create(builder.roomModule));
    // ScoreModel is the only consumer of the UserDAO provider.
    this.provideScoreModelProvider = DoubleCheck.provider(RoomModule_ProvideScoreModelFactory.create(builder.roomModule, provideContextProvider, provideVogoApiService1Provider, provideUserDAOProvider));
  }

  /**
   * Each call builds a new splash child with its own once-only activity and presenter providers.
   * Root objects such as the context and SplashModel stay shared across calls.
   */
  @Override
  public SplashComponent plus(SplashModule splashModule) {
    return new SplashComponentImpl(splashModule);
  }

  /**
   * Each call builds a new welcome child, so the fragments and presenter cached inside it are new
   * for each call, while root bindings are reused.
   */
  @Override
  public WelcomeComponent plus(WelcomeModule welcomeModule) {
    return new WelcomeComponentImpl(welcomeModule);
  }

  /**
   * Collects the three modules. The setters may be called in any order, and calling one again
   * replaces the module stored earlier.
   */
  public static final class Builder {
    private AppModule appModule;

    private FactoryModule factoryModule;

    private RoomModule roomModule;

    private Builder() {
    }

    /**
     * Fails fast with an IllegalStateException naming the first missing module, checked in the
     * order AppModule, FactoryModule, RoomModule. For example, a builder with only appModule set
     * reports FactoryModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (factoryModule == null) {
        throw new IllegalStateException(FactoryModule.class.getCanonicalName() + " must be set");
      }
      if (roomModule == null) {
        throw new IllegalStateException(RoomModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws a NullPointerException on null, so a null module is
      // rejected here rather than later at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    public Builder factoryModule(FactoryModule factoryModule) {
      this.factoryModule = Preconditions.checkNotNull(factoryModule);
      return this;
    }
  }

  /**
   * Splash child component. As an inner class it reads the root's context and SplashModel
   * providers directly.
   */
  private final class SplashComponentImpl implements SplashComponent {
    private final SplashModule splashModule;

    private Provider<SplashActivity> provideSplashActivityProvider;

    private Provider<SplashPresenter> provideSplashPresenterProvider;

    private SplashComponentImpl(SplashModule splashModuleParam) {
      // The module is stored before initialize runs, because the factories created there read this
      // field.
      this.splashModule = Preconditions.checkNotNull(splashModuleParam);
      initialize();

    }

    private void initialize() {
      this.provideSplashActivityProvider = DoubleCheck.provider(SplashModule_ProvideSplashActivityFactory.create(splashModule));
      // The presenter is built from this module plus the root's context and SplashModel providers.
      // It is cached per child, so injecting twice through the same component gives the same
      // presenter.
      this.provideSplashPresenterProvider = DoubleCheck.provider(SplashModule_ProvideSplashPresenterFactory.create(splashModule, provideContextProvider, provideSplashModelProvider));
    }

    /**
     * Returns the argument itself after its fields are filled, so callers may use either
     * reference.
     */
    @Override
    public SplashActivity inject(SplashActivity splashActivity) {
      return injectSplashActivity(splashActivity);
    }

    /**
     * Fills three fields: the context, the activity object supplied by the splash module, and the
     * presenter. The first call on this child is what creates the presenter and, through it, the
     * root HTTP stack if nothing has built it yet.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
      SplashActivity_MembersInjector.injectMSplashActivity(instance, provideSplashActivityProvider.get());
      SplashActivity_MembersInjector.injectMSplashPresenter(instance, provideSplashPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Welcome child component. It is the parent of the home child, which in turn creates score and
   * play children. All of them read this class's cached fragments, activity, toast and presenter.
   */
  private final class WelcomeComponentImpl implements WelcomeComponent {
    private final WelcomeModule welcomeModule;

    private final FragmentModule fragmentModule;

    private Provider<HomeFragment> provideHomeFragmentProvider;

    private Provider<WelcomeActivity> provideWelcomeActivityProvider;

    private Provider<WelcomePresenter> provideWelcomePresenterProvider;

    private Provider<CustomToast> provideCustomToastProvider;

    private Provider<CallbackManager> provideCallbackManagerProvider;

    private Provider<PlayFragment> providePlayFragmentProvider;

    private Provider<ScoreFragment> provideScoreFragmentProvider;

    private WelcomeComponentImpl(WelcomeModule welcomeModuleParam) {
      this.welcomeModule = Preconditions.checkNotNull(welcomeModuleParam);
      // Callers do not pass in a FragmentModule. This component creates its own and uses it for
      // the home, play and score fragments.
      this.fragmentModule = new FragmentModule();
      initialize();

    }

    /**
     * All seven providers here are DoubleCheck-wrapped. Within one welcome component, each
     * fragment, the activity, the presenter, the toast and the callback manager is made once and
     * shared by every descendant component.
     */
    private void initialize() {
      this.provideHomeFragmentProvider = DoubleCheck.provider(FragmentModule_ProvideHomeFragmentFactory.create(fragmentModule));
      this.provideWelcomeActivityProvider = DoubleCheck.provider(WelcomeModule_ProvideWelcomeActivityFactory.create(welcomeModule));
      // WelcomePresenter uses the root WelcomeModel, which itself needs the context, the API
      // service and DeviceDAO.
      this.provideWelcomePresenterProvider = DoubleCheck.provider(WelcomeModule_ProvideWelcomePresenterFactory.create(welcomeModule, provideWelcomeModelProvider));
      this.provideCustomToastProvider = DoubleCheck.provider(WelcomeModule_ProvideCustomToastFactory.create(welcomeModule, provideContextProvider));
      this.provideCallbackManagerProvider = DoubleCheck.provider(WelcomeModule_ProvideCallbackManagerFactory.create(welcomeModule));
      // The PlayFragment and ScoreFragment cached here are the same instances later handed to
      // HomeFragment. The ScoreFragment is also passed to GameAdapter.
      this.providePlayFragmentProvider = DoubleCheck.provider(FragmentModule_ProvidePlayFragmentFactory.create(fragmentModule));
      this.provideScoreFragmentProvider = DoubleCheck.provider(FragmentModule_ProvideScoreFragmentFactory.create(fragmentModule));
    }

    @Override
    public WelcomeActivity inject(WelcomeActivity welcomeActivity) {
      return injectWelcomeActivity(welcomeActivity);
    }

    @Override
    public HomeComponent plus(HomeModule homeModule) {
      return new HomeComponentImpl(homeModule);
    }

    /**
     * On first use this creates the home fragment, activity, presenter, toast and callback
     * manager. Later injections through this component reuse them.
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      WelcomeActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
      WelcomeActivity_MembersInjector.injectMHomeFragment(instance, provideHomeFragmentProvider.get());
      WelcomeActivity_MembersInjector.injectMActivity(instance, provideWelcomeActivityProvider.get());
      WelcomeActivity_MembersInjector.injectMWelcomePresenter(instance, provideWelcomePresenterProvider.get());
      WelcomeActivity_MembersInjector.injectMCustomToast(instance, provideCustomToastProvider.get());
      WelcomeActivity_MembersInjector.injectMCallbackManager(instance, provideCallbackManagerProvider.get());
      return instance;
    }

    /**
     * Home child component. It has no providers of its own, so each object it builds from its
     * module comes from a fresh call to that module on every injection.
     */
    private final class HomeComponentImpl implements HomeComponent {
      private final HomeModule homeModule;

      private HomeComponentImpl(HomeModule homeModuleParam) {
        this.homeModule = Preconditions.checkNotNull(homeModuleParam);

      }

      @Override
      public PlayComponent plus(PlayModule playModule) {
        return new PlayComponentImpl(playModule);
      }

      /**
       * Not cached. Calls the module method each time with the context, the welcome component's
       * activity and the root HomeModel.
       */
      private HomePresenter getHomePresenter() {
        return HomeModule_ProvideHomePresenterFactory.proxyProvideHomePresenter(homeModule, provideContextProvider.get(), provideWelcomeActivityProvider.get(), provideHomeModelProvider.get());
      }

      /**
       * Gives the home fragment the same PlayFragment and ScoreFragment the welcome component
       * cached, so screens opened from home reuse those fragment objects.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        HomeFragment_MembersInjector.injectMPlayFragment(instance, providePlayFragmentProvider.get());
        HomeFragment_MembersInjector.injectMScoreFragment(instance, provideScoreFragmentProvider.get());
        HomeFragment_MembersInjector.injectMHomePresenter(instance, getHomePresenter());
        HomeFragment_MembersInjector.injectMActivity(instance, provideWelcomeActivityProvider.get());
        return instance;
      }

      @Override
      public HomeFragment inject(HomeFragment homeFragment) {
        return injectHomeFragment(homeFragment);
      }

      /**
       * The score child is created here. The play child is also created from this class, but its
       * class sits in the welcome component, so it cannot reach this component's module.
       */
      @Override
      public ScoreComponent plus(ScoreModule scoreModule) {
        return new ScoreComponentImpl(scoreModule);
      }

      /**
       * Score child component. Every getter below calls its module method on each invocation, and
       * nothing here is cached.
       */
      private final class ScoreComponentImpl implements ScoreComponent {
        private final ScoreModule scoreModule;

        private ScoreComponentImpl(ScoreModule scoreModuleParam) {
          this.scoreModule = Preconditions.checkNotNull(scoreModuleParam);

        }

        /**
         * The presenter gets the context, the welcome activity and the root ScoreModel, which in
         * turn uses UserDAO.
         */
        private ScorePresenter getScorePresenter() {
          return ScoreModule_ProvideScorePresenterFactory.proxyProvideScorePresenter(scoreModule, provideContextProvider.get(), provideWelcomeActivityProvider.get(), provideScoreModelProvider.get());
        }

        private ScoreAdapter getScoreAdapter() {
          return ScoreModule_ProvideScoreAdapterFactory.proxyProvideScoreAdapter(scoreModule, provideContextProvider.get());
        }

        /**
         * GameAdapter receives the ScoreFragment cached in the welcome component, alongside the
         * context and the welcome activity.
         */
        private GameAdapter getGameAdapter() {
          return ScoreModule_ProvideGameAdapterFactory.proxyProvideGameAdapter(scoreModule, provideContextProvider.get(), provideWelcomeActivityProvider.get(), provideScoreFragmentProvider.get());
        }

        private ProgressDialog getProgressDialog() {
          return ScoreModule_ProvideProgressDialogFactory.proxyProvideProgressDialog(scoreModule, provideWelcomeActivityProvider.get());
        }

        private SnackBarLayout getSnackBarLayout() {
          return ScoreModule_ProvideSnackBarLayoutFactory.proxyProvideSnackBarLayout(scoreModule, provideContextProvider.get());
        }

        /**
         * Fills fourteen fields. The context, activity and custom toast are shared instances from
         * the parents. The presenter, adapters, dialogs, snack bar layout, score view and history
         * fragment come straight from the score module.
         */
        private ScoreFragment injectScoreFragment(ScoreFragment instance) {
          ScoreFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
          ScoreFragment_MembersInjector.injectMActivity(instance, provideWelcomeActivityProvider.get());
          ScoreFragment_MembersInjector.injectMScorePresenter(instance, getScorePresenter());
          ScoreFragment_MembersInjector.injectMScoreView(instance, ScoreModule_ProvideScoreViewFactory.proxyProvideScoreView(scoreModule));
          ScoreFragment_MembersInjector.injectMScoreAdapter(instance, getScoreAdapter());
          ScoreFragment_MembersInjector.injectMGameAdapter(instance, getGameAdapter());
          ScoreFragment_MembersInjector.injectMCustomToast(instance, provideCustomToastProvider.get());
          // getProgressDialog is called here and again for pgDialog two lines below. Each call
          // runs the module method anew, so the two fields get whatever the module returns on two
          // separate calls.
          ScoreFragment_MembersInjector.injectMProgressDialog(instance, getProgressDialog());
          ScoreFragment_MembersInjector.injectMSnackBarLayout(instance, getSnackBarLayout());
          ScoreFragment_MembersInjector.injectPgDialog(instance, getProgressDialog());
          ScoreFragment_MembersInjector.injectMFacebookGoogleDialog(instance, ScoreModule_ProvideFacebookGoogleDialogFactory.proxyProvideFacebookGoogleDialog(scoreModule));
          ScoreFragment_MembersInjector.injectMProfileDialog(instance, ScoreModule_ProvideProfileDialogFactory.proxyProvideProfileDialog(scoreModule));
          ScoreFragment_MembersInjector.injectMAdvertisementDialog(instance, ScoreModule_ProvideAdvertisementDialogFactory.proxyProvideAdvertisementDialog(scoreModule));
          ScoreFragment_MembersInjector.injectMHistoryFragment(instance, ScoreModule_ProvideHistoryFragmentFactory.proxyProvideHistoryFragment(scoreModule));
          return instance;
        }

        @Override
        public ScoreFragment inject(ScoreFragment scoreFragment) {
          return injectScoreFragment(scoreFragment);
        }

        /**
         * Each call gives a new history child component.
         */
        @Override
        public HistoryComponent plus(HistoryModule historyModule) {
          return new HistoryComponentImpl(historyModule);
        }

        private final class HistoryComponentImpl implements HistoryComponent {
          private final HistoryModule historyModule;

          private HistoryComponentImpl(HistoryModule historyModuleParam) {
            // Rejects a null HistoryModule with a NullPointerException.
            this.historyModule = Preconditions.checkNotNull(historyModuleParam);

          }

          // HistoryFragment has no injected members, so it is returned unchanged.
          @Override
          public HistoryFragment inject(HistoryFragment historyFragment) {
            return historyFragment;
          }
        }
      }
    }

    /**
     * Play child component, created through HomeComponentImpl.plus. Like the score child it caches
     * nothing, so each injection runs the play module's methods afresh.
     */
    private final class PlayComponentImpl implements PlayComponent {
      private final PlayModule playModule;

      private PlayComponentImpl(PlayModule playModuleParam) {
        this.playModule = Preconditions.checkNotNull(playModuleParam);

      }

      /**
       * The presenter uses the context, the welcome activity and the root PlayModel, whose inputs
       * include both MillionaireDAO and DeviceDAO.
       */
      private PlayPresenter getPlayPresenter() {
        return PlayModule_ProvidePlayPresenterFactory.proxyProvidePlayPresenter(playModule, provideContextProvider.get(), provideWelcomeActivityProvider.get(), providePlayModelProvider.get());
      }

      /**
       * Built by the module from the root context provider on every PlayFragment injection.
       */
      private RewardedVideoAd getRewardedVideoAd() {
        return PlayModule_ProvideRewardedVideoAdFactory.proxyProvideRewardedVideoAd(playModule, provideContextProvider.get());
      }

      /**
       * The three dialogs come straight from the module with no inputs. Within one welcome
       * component the toast is the shared instance, so the play and score screens show messages
       * through the same CustomToast object.
       */
      private PlayFragment injectPlayFragment(PlayFragment instance) {
        PlayFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
        PlayFragment_MembersInjector.injectMActivity(instance, provideWelcomeActivityProvider.get());
        PlayFragment_MembersInjector.injectMPlayPresenter(instance, getPlayPresenter());
        PlayFragment_MembersInjector.injectMGameOverDialog(instance, PlayModule_ProvideGameOverFragmentFactory.proxyProvideGameOverFragment(playModule));
        PlayFragment_MembersInjector.injectMOptionAuthorDialog(instance, PlayModule_ProvideOptionAuthorDialogFactory.proxyProvideOptionAuthorDialog(playModule));
        PlayFragment_MembersInjector.injectMOptionPeopleDialog(instance, PlayModule_ProvideOptionPeopleDialogFactory.proxyProvideOptionPeopleDialog(playModule));
        PlayFragment_MembersInjector.injectMRewardedVideoAd(instance, getRewardedVideoAd());
        PlayFragment_MembersInjector.injectMCustomToast(instance, provideCustomToastProvider.get());
        return instance;
      }

      /**
       * Returns the same fragment it was given, with its eight fields filled.
       */
      @Override
      public PlayFragment inject(PlayFragment playFragment) {
        return injectPlayFragment(playFragment);
      }
    }
  }
}
