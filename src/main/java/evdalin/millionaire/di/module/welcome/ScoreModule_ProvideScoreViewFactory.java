/*
 * Returns the ScoreView that ScoreModule.provideScoreView gives, either from get on a factory made
 * by create or from the static proxy.
 */
package evdalin.millionaire.di.module.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdalin.millionaire.view.fragment.score.ScoreView;

public final class ScoreModule_ProvideScoreViewFactory implements Factory<ScoreView> {
  private final ScoreModule module;

  public ScoreModule_ProvideScoreViewFactory(ScoreModule module) {
    this.module = module;
  }

  @Override
  public ScoreView get() {
    // No providers are needed because the module method takes no arguments. A null view throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideScoreView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScoreModule_ProvideScoreViewFactory create(ScoreModule module) {
    return new ScoreModule_ProvideScoreViewFactory(module);
  }

  public static ScoreView proxyProvideScoreView(ScoreModule instance) {
    return Preconditions.checkNotNull(
        instance.provideScoreView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
