/*
 * Wraps FragmentModule.providePlayFragment as an injectable source of PlayFragment, and turns a
 * null return into a NullPointerException through Preconditions.checkNotNull.
 */
package evdalin.millionaire.di.module.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdalin.millionaire.view.fragment.play.PlayFragment;

public final class FragmentModule_ProvidePlayFragmentFactory implements Factory<PlayFragment> {
  private final FragmentModule module;

  public FragmentModule_ProvidePlayFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public PlayFragment get() {
    // The module method runs on each get(); this class caches nothing.
    return Preconditions.checkNotNull(
        module.providePlayFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvidePlayFragmentFactory create(FragmentModule module) {
    return new FragmentModule_ProvidePlayFragmentFactory(module);
  }

  /**
   * Same delegation and null check as get(), but it is static and receives the module as a
   * parameter instead of a field.
   */
  public static PlayFragment proxyProvidePlayFragment(FragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.providePlayFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
