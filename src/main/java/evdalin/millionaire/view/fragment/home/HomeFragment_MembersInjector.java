/*
 * Dagger members injector that fills five fields of a HomeFragment from providers: a Context, the
 * play and score fragments, the home presenter and a WelcomeActivity. injectMembers calls get on
 * each provider once, in field order, and hands each value to a static setter. The setters assign
 * the fields directly, so those fields must be visible from this package.
 */
package evdalin.millionaire.view.fragment.home;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.fragment.play.PlayFragment;
import evdalin.millionaire.view.fragment.score.ScoreFragment;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<PlayFragment> mPlayFragmentProvider;

  private final Provider<ScoreFragment> mScoreFragmentProvider;

  private final Provider<HomePresenter> mHomePresenterProvider;

  private final Provider<WelcomeActivity> mActivityProvider;

  public HomeFragment_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<PlayFragment> mPlayFragmentProvider,
      Provider<ScoreFragment> mScoreFragmentProvider,
      Provider<HomePresenter> mHomePresenterProvider,
      Provider<WelcomeActivity> mActivityProvider) {
    this.mContextProvider = mContextProvider;
    this.mPlayFragmentProvider = mPlayFragmentProvider;
    this.mScoreFragmentProvider = mScoreFragmentProvider;
    this.mHomePresenterProvider = mHomePresenterProvider;
    this.mActivityProvider = mActivityProvider;
  }

  /**
   * Factory equivalent to the constructor. The providers are kept and read on each injectMembers
   * call, not when the injector is created.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<Context> mContextProvider,
      Provider<PlayFragment> mPlayFragmentProvider,
      Provider<ScoreFragment> mScoreFragmentProvider,
      Provider<HomePresenter> mHomePresenterProvider,
      Provider<WelcomeActivity> mActivityProvider) {
    return new HomeFragment_MembersInjector(mContextProvider, mPlayFragmentProvider, mScoreFragmentProvider, mHomePresenterProvider, mActivityProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each call to injectMembers asks every provider again, so whether the same instances are
    // reused depends on how the providers are bound.
    injectMContext(instance, mContextProvider.get());
    injectMPlayFragment(instance, mPlayFragmentProvider.get());
    injectMScoreFragment(instance, mScoreFragmentProvider.get());
    injectMHomePresenter(instance, mHomePresenterProvider.get());
    injectMActivity(instance, mActivityProvider.get());
  }

  /**
   * Static setters let a single field be assigned without building an injector. They store the
   * value as given, null included.
   */
  public static void injectMContext(HomeFragment instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMPlayFragment(HomeFragment instance, PlayFragment mPlayFragment) {
    instance.mPlayFragment = mPlayFragment;
  }

  public static void injectMScoreFragment(HomeFragment instance, ScoreFragment mScoreFragment) {
    instance.mScoreFragment = mScoreFragment;
  }

  public static void injectMHomePresenter(HomeFragment instance, HomePresenter mHomePresenter) {
    instance.mHomePresenter = mHomePresenter;
  }

  public static void injectMActivity(HomeFragment instance, WelcomeActivity mActivity) {
    instance.mActivity = mActivity;
  }
}
