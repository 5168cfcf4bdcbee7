/*
 * Serves ScoreFragment objects from FragmentModule.provideScoreFragment to an injector, and
 * refuses null with a NullPointerException raised by Preconditions.checkNotNull.
 */
package evdalin.millionaire.di.module.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdalin.millionaire.view.fragment.score.ScoreFragment;

public final class FragmentModule_ProvideScoreFragmentFactory
    implements Factory<ScoreFragment> {
  private final FragmentModule module;

  public FragmentModule_ProvideScoreFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public ScoreFragment get() {
    // Each get() asks the module anew, so reuse of one fragment can only come from
    // provideScoreFragment.
    return Preconditions.checkNotNull(
        module.provideScoreFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideScoreFragmentFactory create(FragmentModule module) {
    return new FragmentModule_ProvideScoreFragmentFactory(module);
  }

  /**
   * Static form for callers that hold a FragmentModule directly, with the same null check.
   */
  public static ScoreFragment proxyProvideScoreFragment(FragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideScoreFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
