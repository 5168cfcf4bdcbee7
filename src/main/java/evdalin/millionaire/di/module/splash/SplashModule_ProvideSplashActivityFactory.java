/*
 * Supplies the SplashActivity that SplashModule provides to an injector: get() and the static
 * proxy both call provideSplashActivity and pass the result through Preconditions.checkNotNull.
 * That check throws a NullPointerException with the fixed message when the module yields null.
 */
package evdalin.millionaire.di.module.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdalin.millionaire.view.activity.splash.SplashActivity;

public final class SplashModule_ProvideSplashActivityFactory implements Factory<SplashActivity> {
  /**
   * The module is asked again on every get(); this factory keeps no SplashActivity of its own, so
   * any reuse is up to provideSplashActivity.
   */
  private final SplashModule module;

  public SplashModule_ProvideSplashActivityFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashActivity get() {
    return Preconditions.checkNotNull(
        module.provideSplashActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashModule_ProvideSplashActivityFactory create(SplashModule module) {
    return new SplashModule_ProvideSplashActivityFactory(module);
  }

  public static SplashActivity proxyProvideSplashActivity(SplashModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSplashActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
