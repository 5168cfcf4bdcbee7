/*
 * Supplies a Facebook CallbackManager by calling WelcomeModule.provideCallbackManager, which makes
 * a new one through CallbackManager.Factory.create. Access is through get on an instance from
 * create or through the static proxy.
 */
package evdalin.millionaire.di.module.welcome;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeModule_ProvideCallbackManagerFactory
    implements Factory<CallbackManager> {
  private final WelcomeModule module;

  public WelcomeModule_ProvideCallbackManagerFactory(WelcomeModule module) {
    this.module = module;
  }

  @Override
  public CallbackManager get() {
    // A null manager would throw NullPointerException here rather than being injected.
    return Preconditions.checkNotNull(
        module.provideCallbackManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelcomeModule_ProvideCallbackManagerFactory create(WelcomeModule module) {
    return new WelcomeModule_ProvideCallbackManagerFactory(module);
  }

  public static CallbackManager proxyProvideCallbackManager(WelcomeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCallbackManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
