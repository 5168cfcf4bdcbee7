/*
 * Fills ScoreFragment's fields marked @Inject from thirteen providers. The constructor or create
 * stores the providers, and injectMembers calls get on each one and assigns the result through a
 * static helper per field. The helpers write the fields directly, so they only work because they
 * sit in ScoreFragment's package and the fields are not private. One ProgressDialog provider fills
 * two fields through two separate get calls; whether both fields hold the same dialog depends on
 * how that provider is bound.
 */
package evdalin.millionaire.view.fragment.score;

import android.app.ProgressDialog;
import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import evdalin.millionaire.helper.SnackBarLayout;
import evdalin.millionaire.helper.custom.CustomToast;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.dialog.AdvertisementDialog;
import evdalin.millionaire.view.dialog.FacebookGoogleDialog;
import evdalin.millionaire.view.dialog.ProfileDialog;
import evdalin.millionaire.view.fragment.score.adapter.GameAdapter;
import evdalin.millionaire.view.fragment.score.adapter.ScoreAdapter;
import evdalin.millionaire.view.fragment.score.history.HistoryFragment;

/**
 * Holds a provider per injected type and asks for a fresh value on each injection, so one injector
 * can fill several ScoreFragment instances.
 */
public final class ScoreFragment_MembersInjector implements MembersInjector<ScoreFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<WelcomeActivity> mActivityProvider;

  private final Provider<ScorePresenter> mScorePresenterProvider;

  private final Provider<ScoreView> mScoreViewProvider;

  private final Provider<ScoreAdapter> mScoreAdapterProvider;

  private final Provider<GameAdapter> mGameAdapterProvider;

  private final Provider<CustomToast> mCustomToastProvider;

  /**
   * Shared by mProgressDialog and pgDialog, which is why there are thirteen providers for fourteen
   * fields.
   */
  private final Provider<ProgressDialog> mProgressDialogAndPgDialogProvider;

  private final Provider<SnackBarLayout> mSnackBarLayoutProvider;

  private final Provider<FacebookGoogleDialog> mFacebookGoogleDialogProvider;

  private final Provider<ProfileDialog> mProfileDialogProvider;

  private final Provider<AdvertisementDialog> mAdvertisementDialogProvider;

  private final Provider<HistoryFragment> mHistoryFragmentProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs, so a provider that
   * fails does so during injection rather than here.
   */
  public ScoreFragment_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<WelcomeActivity> mActivityProvider,
      Provider<ScorePresenter> mScorePresenterProvider,
      Provider<ScoreView> mScoreViewProvider,
      Provider<ScoreAdapter> mScoreAdapterProvider,
      Provider<GameAdapter> mGameAdapterProvider,
      Provider<CustomToast> mCustomToastProvider,
      Provider<ProgressDialog> mProgressDialogAndPgDialogProvider,
      Provider<SnackBarLayout> mSnackBarLayoutProvider,
      Provider<FacebookGoogleDialog> mFacebookGoogleDialogProvider,
      Provider<ProfileDialog> mProfileDialogProvider,
      Provider<AdvertisementDialog> mAdvertisementDialogProvider,
      Provider<HistoryFragment> mHistoryFragmentProvider) {
    this.mContextProvider = mContextProvider;
    this.mActivityProvider = mActivityProvider;
    this.mScorePresenterProvider = mScorePresenterProvider;
    this.mScoreViewProvider = mScoreViewProvider;
    this.mScoreAdapterProvider = mScoreAdapterProvider;
    this.mGameAdapterProvider = mGameAdapterProvider;
    this.mCustomToastProvider = mCustomToastProvider;
    this.mProgressDialogAndPgDialogProvider = mProgressDialogAndPgDialogProvider;
    this.mSnackBarLayoutProvider = mSnackBarLayoutProvider;
    this.mFacebookGoogleDialogProvider = mFacebookGoogleDialogProvider;
    this.mProfileDialogProvider = mProfileDialogProvider;
    this.mAdvertisementDialogProvider = mAdvertisementDialogProvider;
    this.mHistoryFragmentProvider = mHistoryFragmentProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; swapping two providers of the
   * same type would not be caught at compile time.
   */
  public static MembersInjector<ScoreFragment> create(
      Provider<Context> mContextProvider,
      Provider<WelcomeActivity> mActivityProvider,
      Provider<ScorePresenter> mScorePresenterProvider,
      Provider<ScoreView> mScoreViewProvider,
      Provider<ScoreAdapter> mScoreAdapterProvider,
      Provider<GameAdapter> mGameAdapterProvider,
      Provider<CustomToast> mCustomToastProvider,
      Provider<ProgressDialog> mProgressDialogAndPgDialogProvider,
      Provider<SnackBarLayout> mSnackBarLayoutProvider,
      Provider<FacebookGoogleDialog> mFacebookGoogleDialogProvider,
      Provider<ProfileDialog> mProfileDialogProvider,
      Provider<AdvertisementDialog> mAdvertisementDialogProvider,
      Provider<HistoryFragment> mHistoryFragmentProvider) {
    return new ScoreFragment_MembersInjector(
        mContextProvider,
        mActivityProvider,
        mScorePresenterProvider,
        mScoreViewProvider,
        mScoreAdapterProvider,
        mGameAdapterProvider,
        mCustomToastProvider,
        mProgressDialogAndPgDialogProvider,
        mSnackBarLayoutProvider,
        mFacebookGoogleDialogProvider,
        mProfileDialogProvider,
        mAdvertisementDialogProvider,
        mHistoryFragmentProvider);
  }

  /**
   * Fields are assigned one after another in this fixed order. If a provider's get throws, the
   * fields already assigned keep their values and the rest stay null. pgDialog is filled after
   * mSnackBarLayout, by a second get on the shared ProgressDialog provider.
   */
  @Override
  public void injectMembers(ScoreFragment instance) {
    injectMContext(instance, mContextProvider.get());
    injectMActivity(instance, mActivityProvider.get());
    injectMScorePresenter(instance, mScorePresenterProvider.get());
    injectMScoreView(instance, mScoreViewProvider.get());
    injectMScoreAdapter(instance, mScoreAdapterProvider.get());
    injectMGameAdapter(instance, mGameAdapterProvider.get());
    injectMCustomToast(instance, mCustomToastProvider.get());
    injectMProgressDialog(instance, mProgressDialogAndPgDialogProvider.get());
    injectMSnackBarLayout(instance, mSnackBarLayoutProvider.get());
    injectPgDialog(instance, mProgressDialogAndPgDialogProvider.get());
    injectMFacebookGoogleDialog(instance, mFacebookGoogleDialogProvider.get());
    injectMProfileDialog(instance, mProfileDialogProvider.get());
    injectMAdvertisementDialog(instance, mAdvertisementDialogProvider.get());
    injectMHistoryFragment(instance, mHistoryFragmentProvider.get());
  }

  public static void injectMContext(ScoreFragment instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMActivity(ScoreFragment instance, WelcomeActivity mActivity) {
    instance.mActivity = mActivity;
  }

  public static void injectMScorePresenter(ScoreFragment instance, ScorePresenter mScorePresenter) {
    instance.mScorePresenter = mScorePresenter;
  }

  public static void injectMScoreView(ScoreFragment instance, ScoreView mScoreView) {
    instance.mScoreView = mScoreView;
  }

  public static void injectMScoreAdapter(ScoreFragment instance, ScoreAdapter mScoreAdapter) {
    instance.mScoreAdapter = mScoreAdapter;
  }

  public static void injectMGameAdapter(ScoreFragment instance, GameAdapter mGameAdapter) {
    instance.mGameAdapter = mGameAdapter;
  }

  public static void injectMCustomToast(ScoreFragment instance, CustomToast mCustomToast) {
    instance.mCustomToast = mCustomToast;
  }

  /**
   * Writes the package-private mProgressDialog field; the value comes from the same provider that
   * feeds injectPgDialog.
   */
  public static void injectMProgressDialog(
      ScoreFragment instance, ProgressDialog mProgressDialog) {
    instance.mProgressDialog = mProgressDialog;
  }

  public static void injectMSnackBarLayout(
      ScoreFragment instance, SnackBarLayout mSnackBarLayout) {
    instance.mSnackBarLayout = mSnackBarLayout;
  }

  /**
   * Writes the public pgDialog field, the dialog used by showDialogProgress and
   * dismissDialogProgress.
   */
  public static void injectPgDialog(ScoreFragment instance, ProgressDialog pgDialog) {
    instance.pgDialog = pgDialog;
  }

  public static void injectMFacebookGoogleDialog(
      ScoreFragment instance, FacebookGoogleDialog mFacebookGoogleDialog) {
    instance.mFacebookGoogleDialog = mFacebookGoogleDialog;
  }

  public static void injectMProfileDialog(ScoreFragment instance, ProfileDialog mProfileDialog) {
    instance.mProfileDialog = mProfileDialog;
  }

  public static void injectMAdvertisementDialog(
      ScoreFragment instance, AdvertisementDialog mAdvertisementDialog) {
    instance.mAdvertisementDialog = mAdvertisementDialog;
  }

  /**
   * Supplies the history fragment that ScoreFragment adds to its child manager when a result is
   * tapped; the value is whatever the provider returns for this injection.
   */
  public static void injectMHistoryFragment(
      ScoreFragment instance, HistoryFragment mHistoryFragment) {
    instance.mHistoryFragment = mHistoryFragment;
  }
}
