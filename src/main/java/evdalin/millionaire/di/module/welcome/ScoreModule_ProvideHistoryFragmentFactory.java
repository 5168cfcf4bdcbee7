/*
 * Supplies HistoryFragment objects from ScoreModule.provideHistoryFragment, either through get on
 * a factory made by create or through the static proxy that takes the module directly. Neither
 * path caches, and a null from the module raises a NullPointerException.
 */
package evdalin.millionaire.di.module.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdalin.millionaire.view.fragment.score.history.HistoryFragment;

public final class ScoreModule_ProvideHistoryFragmentFactory implements Factory<HistoryFragment> {
  private final ScoreModule module;

  public ScoreModule_ProvideHistoryFragmentFactory(ScoreModule module) {
    this.module = module;
  }

  @Override
  public HistoryFragment get() {
    // The module method takes no arguments, so this factory needs no providers.
    return Preconditions.checkNotNull(
        module.provideHistoryFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScoreModule_ProvideHistoryFragmentFactory create(ScoreModule module) {
    return new ScoreModule_ProvideHistoryFragmentFactory(module);
  }

  public static HistoryFragment proxyProvideHistoryFragment(ScoreModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHistoryFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
