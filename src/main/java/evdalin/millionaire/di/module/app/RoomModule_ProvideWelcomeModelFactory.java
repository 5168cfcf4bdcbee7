/*
 * Creates a WelcomeModel by resolving a Context, a VogoApiService and a DeviceDAO through their
 * providers and passing them to RoomModule.provideWelcomeModel(), which builds a WelcomeModelImpl.
 * Nothing is cached here, so each get() resolves all three providers again. The static proxy
 * serves callers that already hold the three values.
 */
package evdalin.millionaire.di.module.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import evdalin.millionaire.data.storage.dao.DeviceDAO;
import evdalin.millionaire.service.connect.VogoApiService;
import evdalin.millionaire.view.activity.welcome.WelcomeModel;

public final class RoomModule_ProvideWelcomeModelFactory implements Factory<WelcomeModel> {
  private final RoomModule module;

  private final Provider<Context> contextProvider;

  private final Provider<VogoApiService> vogoApiServiceProvider;

  /**
   * Resolves through the same DeviceDAO binding the play model's factory uses, which is backed by
   * the module's database.
   */
  private final Provider<DeviceDAO> deviceDAOProvider;

  public RoomModule_ProvideWelcomeModelFactory(
      RoomModule module,
      Provider<Context> contextProvider,
      Provider<VogoApiService> vogoApiServiceProvider,
      Provider<DeviceDAO> deviceDAOProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.vogoApiServiceProvider = vogoApiServiceProvider;
    this.deviceDAOProvider = deviceDAOProvider;
  }

  @Override
  public WelcomeModel get() {
    // Passes the context, then the API service, then the DAO; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideWelcomeModel(
            contextProvider.get(), vogoApiServiceProvider.get(), deviceDAOProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoomModule_ProvideWelcomeModelFactory create(
      RoomModule module,
      Provider<Context> contextProvider,
      Provider<VogoApiService> vogoApiServiceProvider,
      Provider<DeviceDAO> deviceDAOProvider) {
    return new RoomModule_ProvideWelcomeModelFactory(
        module, contextProvider, vogoApiServiceProvider, deviceDAOProvider);
  }

  /**
   * Takes already-resolved values, so no provider is consulted, but it applies the same null check
   * as get().
   */
  public static WelcomeModel proxyProvideWelcomeModel(
      RoomModule instance, Context context, VogoApiService api, DeviceDAO dao) {
    return Preconditions.checkNotNull(
        instance.provideWelcomeModel(context, api, dao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
