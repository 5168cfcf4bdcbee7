/*
 * Fills the six @Inject fields of WelcomeActivity from Providers. create builds the injector from
 * the six providers, and injectMembers calls get on each provider once, in a fixed order, writing
 * each result through a static per-field method. Those methods assign package-private fields
 * directly, so they work only from this package, and each can also be called alone to set a single
 * field.
 */
package evdalin.millionaire.view.activity.welcome;

import android.content.Context;

import com.facebook.CallbackManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import evdalin.millionaire.helper.custom.CustomToast;
import evdalin.millionaire.view.fragment.home.HomeFragment;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  /**
   * Each provider is stored as given; whether get returns a new or a shared instance depends on
   * the binding that supplies it.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<HomeFragment> mHomeFragmentProvider;

  private final Provider<WelcomeActivity> mActivityProvider;

  private final Provider<WelcomePresenter> mWelcomePresenterProvider;

  private final Provider<CustomToast> mCustomToastProvider;

  private final Provider<CallbackManager> mCallbackManagerProvider;

  public WelcomeActivity_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<HomeFragment> mHomeFragmentProvider,
      Provider<WelcomeActivity> mActivityProvider,
      Provider<WelcomePresenter> mWelcomePresenterProvider,
      Provider<CustomToast> mCustomToastProvider,
      Provider<CallbackManager> mCallbackManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mHomeFragmentProvider = mHomeFragmentProvider;
    this.mActivityProvider = mActivityProvider;
    this.mWelcomePresenterProvider = mWelcomePresenterProvider;
    this.mCustomToastProvider = mCustomToastProvider;
    this.mCallbackManagerProvider = mCallbackManagerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it only wraps the providers,
   * and none of them is called yet.
   */
  public static MembersInjector<WelcomeActivity> create(
      Provider<Context> mContextProvider,
      Provider<HomeFragment> mHomeFragmentProvider,
      Provider<WelcomeActivity> mActivityProvider,
      Provider<WelcomePresenter> mWelcomePresenterProvider,
      Provider<CustomToast> mCustomToastProvider,
      Provider<CallbackManager> mCallbackManagerProvider) {
    return new WelcomeActivity_MembersInjector(
        mContextProvider,
        mHomeFragmentProvider,
        mActivityProvider,
        mWelcomePresenterProvider,
        mCustomToastProvider,
        mCallbackManagerProvider);
  }

  /**
   * Order is Context, HomeFragment, WelcomeActivity, presenter, toast, CallbackManager; a provider
   * that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectMContext(instance, mContextProvider.get());
    injectMHomeFragment(instance, mHomeFragmentProvider.get());
    injectMActivity(instance, mActivityProvider.get());
    injectMWelcomePresenter(instance, mWelcomePresenterProvider.get());
    injectMCustomToast(instance, mCustomToastProvider.get());
    injectMCallbackManager(instance, mCallbackManagerProvider.get());
  }

  /**
   * Each static injector assigns one field with no null check, so a null value is stored as it is.
   */
  public static void injectMContext(WelcomeActivity instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMHomeFragment(WelcomeActivity instance, HomeFragment mHomeFragment) {
    instance.mHomeFragment = mHomeFragment;
  }

  public static void injectMActivity(WelcomeActivity instance, WelcomeActivity mActivity) {
    instance.mActivity = mActivity;
  }

  public static void injectMWelcomePresenter(WelcomeActivity instance,
      WelcomePresenter mWelcomePresenter) {
    instance.mWelcomePresenter = mWelcomePresenter;
  }

  public static void injectMCustomToast(WelcomeActivity instance, CustomToast mCustomToast) {
    instance.mCustomToast = mCustomToast;
  }

  public static void injectMCallbackManager(WelcomeActivity instance,
      CallbackManager mCallbackManager) {
    instance.mCallbackManager = mCallbackManager;
  }
}
