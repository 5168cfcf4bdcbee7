/*
 * Exposes the WelcomeActivity held by WelcomeModule as an injectable value, through get on an
 * instance from create or through the static proxy.
 */
package evdalin.millionaire.di.module.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdalin.millionaire.view.activity.welcome.WelcomeActivity;

public final class WelcomeModule_ProvideWelcomeActivityFactory
    implements Factory<WelcomeActivity> {
  private final WelcomeModule module;

  public WelcomeModule_ProvideWelcomeActivityFactory(WelcomeModule module) {
    this.module = module;
  }

  @Override
  public WelcomeActivity get() {
    // The module returns the activity passed to its constructor. If that was null, this check
    // throws NullPointerException on the first request instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideWelcomeActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelcomeModule_ProvideWelcomeActivityFactory create(WelcomeModule module) {
    return new WelcomeModule_ProvideWelcomeActivityFactory(module);
  }

  public static WelcomeActivity proxyProvideWelcomeActivity(WelcomeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWelcomeActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
