/*
 * Fills the dependency fields of a PlayFragment from eight javax.inject Providers. The constructor
 * or create stores the providers. injectMembers then calls get() on each one and assigns the
 * results in a fixed order through the static injectM helpers, which write the fragment's fields
 * directly. Because those helpers are public and static, a single field can also be set without
 * running the full injection.
 */
package evdalin.millionaire.view.fragment.play;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import dagger.MembersInjector;

import javax.inject.Provider;

import evdalin.millionaire.helper.custom.CustomToast;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.dialog.GameOverDialog;
import evdalin.millionaire.view.dialog.OptionAuthorDialog;
import evdalin.millionaire.view.dialog.OptionPeopleDialog;

public final class PlayFragment_MembersInjector implements MembersInjector<PlayFragment> {
  /**
   * One Provider per injected field. The injector is immutable once built.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<WelcomeActivity> mActivityProvider;

  private final Provider<PlayPresenter> mPlayPresenterProvider;

  private final Provider<GameOverDialog> mGameOverDialogProvider;

  private final Provider<OptionAuthorDialog> mOptionAuthorDialogProvider;

  private final Provider<OptionPeopleDialog> mOptionPeopleDialogProvider;

  private final Provider<RewardedVideoAd> mRewardedVideoAdProvider;

  private final Provider<CustomToast> mCustomToastProvider;

  public PlayFragment_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<WelcomeActivity> mActivityProvider,
      Provider<PlayPresenter> mPlayPresenterProvider,
      Provider<GameOverDialog> mGameOverDialogProvider,
      Provider<OptionAuthorDialog> mOptionAuthorDialogProvider,
      Provider<OptionPeopleDialog> mOptionPeopleDialogProvider,
      Provider<RewardedVideoAd> mRewardedVideoAdProvider,
      Provider<CustomToast> mCustomToastProvider) {
    this.mContextProvider = mContextProvider;
    this.mActivityProvider = mActivityProvider;
    this.mPlayPresenterProvider = mPlayPresenterProvider;
    this.mGameOverDialogProvider = mGameOverDialogProvider;
    this.mOptionAuthorDialogProvider = mOptionAuthorDialogProvider;
    this.mOptionPeopleDialogProvider = mOptionPeopleDialogProvider;
    this.mRewardedVideoAdProvider = mRewardedVideoAdProvider;
    this.mCustomToastProvider = mCustomToastProvider;
  }

  /**
   * Does the same as the constructor, under a factory-method name.
   */
  public static MembersInjector<PlayFragment> create(
      Provider<Context> mContextProvider,
      Provider<WelcomeActivity> mActivityProvider,
      Provider<PlayPresenter> mPlayPresenterProvider,
      Provider<GameOverDialog> mGameOverDialogProvider,
      Provider<OptionAuthorDialog> mOptionAuthorDialogProvider,
      Provider<OptionPeopleDialog> mOptionPeopleDialogProvider,
      Provider<RewardedVideoAd> mRewardedVideoAdProvider,
      Provider<CustomToast> mCustomToastProvider) {
    return new PlayFragment_MembersInjector(
        mContextProvider,
        mActivityProvider,
        mPlayPresenterProvider,
        mGameOverDialogProvider,
        mOptionAuthorDialogProvider,
        mOptionPeopleDialogProvider,
        mRewardedVideoAdProvider,
        mCustomToastProvider);
  }

  /**
   * Every call asks each provider again. Whether the fragment shares an instance with other
   * consumers depends only on the provider behind it.
   */
  @Override
  public void injectMembers(PlayFragment instance) {
    // Context is assigned before the other fields, though no helper reads a field set by another.
    injectMContext(instance, mContextProvider.get());
    injectMActivity(instance, mActivityProvider.get());
    injectMPlayPresenter(instance, mPlayPresenterProvider.get());
    injectMGameOverDialog(instance, mGameOverDialogProvider.get());
    injectMOptionAuthorDialog(instance, mOptionAuthorDialogProvider.get());
    injectMOptionPeopleDialog(instance, mOptionPeopleDialogProvider.get());
    injectMRewardedVideoAd(instance, mRewardedVideoAdProvider.get());
    injectMCustomToast(instance, mCustomToastProvider.get());
  }

  /**
   * Writes the field without going through a setter, so the field must be visible to this class in
   * the same package.
   */
  public static void injectMContext(PlayFragment instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMActivity(PlayFragment instance, WelcomeActivity mActivity) {
    instance.mActivity = mActivity;
  }

  public static void injectMPlayPresenter(PlayFragment instance, PlayPresenter mPlayPresenter) {
    instance.mPlayPresenter = mPlayPresenter;
  }

  public static void injectMGameOverDialog(
      PlayFragment instance, GameOverDialog mGameOverDialog) {
    instance.mGameOverDialog = mGameOverDialog;
  }

  public static void injectMOptionAuthorDialog(
      PlayFragment instance, OptionAuthorDialog mOptionAuthorDialog) {
    instance.mOptionAuthorDialog = mOptionAuthorDialog;
  }

  public static void injectMOptionPeopleDialog(
      PlayFragment instance, OptionPeopleDialog mOptionPeopleDialog) {
    instance.mOptionPeopleDialog = mOptionPeopleDialog;
  }

  /**
   * The rewarded video ad object comes from its provider like any other dependency; nothing
   * ad-specific is configured here.
   */
  public static void injectMRewardedVideoAd(PlayFragment instance, RewardedVideoAd mRewardedVideoAd) {
    instance.mRewardedVideoAd = mRewardedVideoAd;
  }

  public static void injectMCustomToast(PlayFragment instance, CustomToast mCustomToast) {
    instance.mCustomToast = mCustomToast;
  }
}
