/*
 * Lets Dagger obtain a DisposableManager from a RoomModule, either through get() or through the
 * static proxy. Each path calls provideDisposableManager() and rejects a null result with a
 * NullPointerException.
 */
package evdalin.millionaire.di.module.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdalin.millionaire.service.connect.rx.DisposableManager;

public final class RoomModule_ProvideDisposableManagerFactory
    implements Factory<DisposableManager> {
  private final RoomModule module;

  public RoomModule_ProvideDisposableManagerFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public DisposableManager get() {
    // No instance is kept here, so every get() yields a new DisposableManager; sharing one depends
    // on the caller's scoping.
    return Preconditions.checkNotNull(
        module.provideDisposableManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoomModule_ProvideDisposableManagerFactory create(RoomModule module) {
    return new RoomModule_ProvideDisposableManagerFactory(module);
  }

  public static DisposableManager proxyProvideDisposableManager(RoomModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDisposableManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
