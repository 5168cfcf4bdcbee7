/*
 * Fills SplashActivity's three injected fields from providers given at construction. The
 * constructor and create keep the same three providers. injectMembers asks each provider for a
 * value and passes it to a static setter, and other code can call those setters directly.
 */
package evdalin.millionaire.view.activity.splash;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SplashActivity's injected fields from their providers; the fields must stay non-private
 * for the static setters to reach them.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * The providers are kept rather than their values, so each injectMembers call gets whatever the
   * provider yields at that time.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<SplashActivity> mSplashActivityProvider;

  private final Provider<SplashPresenter> mSplashPresenterProvider;

  public SplashActivity_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<SplashActivity> mSplashActivityProvider,
      Provider<SplashPresenter> mSplashPresenterProvider) {
    this.mContextProvider = mContextProvider;
    this.mSplashActivityProvider = mSplashActivityProvider;
    this.mSplashPresenterProvider = mSplashPresenterProvider;
  }

  /**
   * Does the same as the constructor; either way gives an injector with these three providers.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<Context> mContextProvider,
      Provider<SplashActivity> mSplashActivityProvider,
      Provider<SplashPresenter> mSplashPresenterProvider) {
    return new SplashActivity_MembersInjector(
        mContextProvider, mSplashActivityProvider, mSplashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each provider is asked once per injection, in this order.
    injectMContext(instance, mContextProvider.get());
    injectMSplashActivity(instance, mSplashActivityProvider.get());
    injectMSplashPresenter(instance, mSplashPresenterProvider.get());
  }

  /**
   * Each setter assigns one field directly and stores the value as given, null included.
   */
  public static void injectMContext(SplashActivity instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * The activity gets itself through this field, and SplashActivity uses it as the Context of the
   * welcome Intent.
   */
  public static void injectMSplashActivity(SplashActivity instance, SplashActivity mSplashActivity) {
    instance.mSplashActivity = mSplashActivity;
  }

  public static void injectMSplashPresenter(SplashActivity instance,
      SplashPresenter mSplashPresenter) {
    instance.mSplashPresenter = mSplashPresenter;
  }
}
