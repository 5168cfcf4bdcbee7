/*
 * Builds GameAdapter instances by pulling a Context, a WelcomeActivity and a ScoreFragment from
 * their providers and handing them to ScoreModule.provideGameAdapter. The factory holds the module
 * and three providers and keeps no cache, so each call to get asks the providers and the module
 * again. The static proxy method does the same work with values the caller already holds. Both
 * paths turn a null result into a NullPointerException carrying the message shown.
 */
package evdalin.millionaire.di.module.welcome;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.fragment.score.ScoreFragment;
import evdalin.millionaire.view.fragment.score.adapter.GameAdapter;

public final class ScoreModule_ProvideGameAdapterFactory implements Factory<GameAdapter> {
  private final ScoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WelcomeActivity> activityProvider;

  private final Provider<ScoreFragment> fragmentProvider;

  public ScoreModule_ProvideGameAdapterFactory(
      ScoreModule module,
      Provider<Context> contextProvider,
      Provider<WelcomeActivity> activityProvider,
      Provider<ScoreFragment> fragmentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GameAdapter get() {
    // The providers are resolved in argument order (context, then activity, then fragment) before
    // the module method runs, and a null adapter throws instead of reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideGameAdapter(
            contextProvider.get(), activityProvider.get(), fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores references; no provider or module method runs until get is called.
   */
  public static ScoreModule_ProvideGameAdapterFactory create(
      ScoreModule module,
      Provider<Context> contextProvider,
      Provider<WelcomeActivity> activityProvider,
      Provider<ScoreFragment> fragmentProvider) {
    return new ScoreModule_ProvideGameAdapterFactory(
        module, contextProvider, activityProvider, fragmentProvider);
  }

  public static GameAdapter proxyProvideGameAdapter(
      ScoreModule instance,
      Context context,
      WelcomeActivity activity,
      ScoreFragment fragment) {
    return Preconditions.checkNotNull(
        instance.provideGameAdapter(context, activity, fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
