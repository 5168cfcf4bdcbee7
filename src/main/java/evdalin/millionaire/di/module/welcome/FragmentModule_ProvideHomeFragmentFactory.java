/*
 * Hands out HomeFragment instances from FragmentModule.provideHomeFragment for injection and
 * rejects a null result: Preconditions.checkNotNull throws a NullPointerException with the fixed
 * message.
 */
package evdalin.millionaire.di.module.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdalin.millionaire.view.fragment.home.HomeFragment;

public final class FragmentModule_ProvideHomeFragmentFactory implements Factory<HomeFragment> {
  private final FragmentModule module;

  public FragmentModule_ProvideHomeFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public HomeFragment get() {
    // Delegates on every call, so whether the same fragment comes back twice depends only on the
    // module method.
    return Preconditions.checkNotNull(
        module.provideHomeFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideHomeFragmentFactory create(FragmentModule module) {
    return new FragmentModule_ProvideHomeFragmentFactory(module);
  }

  /**
   * Static route to the same check, for code that holds a module instance but no factory.
   */
  public static HomeFragment proxyProvideHomeFragment(FragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHomeFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
