/*
 * Builds ScorePresenter objects by gathering a Context, the WelcomeActivity and a ScoreModel from
 * three providers and passing them to ScoreModule.provideScorePresenter. The constructor and
 * create only store the module and providers. Dependencies are resolved lazily in get, which asks
 * every provider again on each call, so the presenter's inputs are whatever those providers yield
 * at that moment. The static proxy takes the three values directly for callers that already hold
 * them.
 */
package evdalin.millionaire.di.module.welcome;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.fragment.score.ScoreModel;
import evdalin.millionaire.view.fragment.score.ScorePresenter;

public final class ScoreModule_ProvideScorePresenterFactory implements Factory<ScorePresenter> {
  private final ScoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WelcomeActivity> activityProvider;

  private final Provider<ScoreModel> scoreModelProvider;

  public ScoreModule_ProvideScorePresenterFactory(
      ScoreModule module,
      Provider<Context> contextProvider,
      Provider<WelcomeActivity> activityProvider,
      Provider<ScoreModel> scoreModelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.scoreModelProvider = scoreModelProvider;
  }

  @Override
  public ScorePresenter get() {
    // Providers run in argument order: context, then activity, then score model. If obtaining the
    // model fails, the context and activity have already been fetched. A null presenter throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideScorePresenter(
            contextProvider.get(), activityProvider.get(), scoreModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScoreModule_ProvideScorePresenterFactory create(
      ScoreModule module,
      Provider<Context> contextProvider,
      Provider<WelcomeActivity> activityProvider,
      Provider<ScoreModel> scoreModelProvider) {
    return new ScoreModule_ProvideScorePresenterFactory(
        module, contextProvider, activityProvider, scoreModelProvider);
  }

  /**
   * Applies the same null check as get, without involving any providers.
   */
  public static ScorePresenter proxyProvideScorePresenter(
      ScoreModule instance,
      Context context,
      WelcomeActivity activity,
      ScoreModel scoreModel) {
    return Preconditions.checkNotNull(
        instance.provideScorePresenter(context, activity, scoreModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
