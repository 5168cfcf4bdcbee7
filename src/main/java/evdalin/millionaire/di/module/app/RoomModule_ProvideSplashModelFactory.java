/*
 * Wraps RoomModule.provideSplashModel() so Dagger can build a SplashModel. get() resolves the
 * VogoApiService provider, and the module adds the context it stored at construction, so no
 * Context provider is needed here. The static proxy takes the service directly and applies the
 * same null check.
 */
package evdalin.millionaire.di.module.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import evdalin.millionaire.service.connect.VogoApiService;
import evdalin.millionaire.view.activity.splash.SplashModel;

public final class RoomModule_ProvideSplashModelFactory implements Factory<SplashModel> {
  private final RoomModule module;

  private final Provider<VogoApiService> vogoApiServiceProvider;

  public RoomModule_ProvideSplashModelFactory(
      RoomModule module, Provider<VogoApiService> vogoApiServiceProvider) {
    this.module = module;
    this.vogoApiServiceProvider = vogoApiServiceProvider;
  }

  @Override
  public SplashModel get() {
    // The API service is resolved anew on each call; a null SplashModel throws
    // NullPointerException with the shown message.
    return Preconditions.checkNotNull(
        module.provideSplashModel(vogoApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoomModule_ProvideSplashModelFactory create(
      RoomModule module, Provider<VogoApiService> vogoApiServiceProvider) {
    return new RoomModule_ProvideSplashModelFactory(module, vogoApiServiceProvider);
  }

  public static SplashModel proxyProvideSplashModel(RoomModule instance, VogoApiService api) {
    return Preconditions.checkNotNull(
        instance.provideSplashModel(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
