/*
 * Builds a HomeModel by pulling a MillionaireDAO and a VogoApiService from their providers and
 * passing them to RoomModule.provideHomeModel(). The factory holds the providers rather than
 * resolved values, so each get() asks them afresh, and the module adds the context it stored. The
 * static proxy skips the providers for callers that already hold both arguments.
 */
package evdalin.millionaire.di.module.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import evdalin.millionaire.data.storage.dao.MillionaireDAO;
import evdalin.millionaire.service.connect.VogoApiService;
import evdalin.millionaire.view.fragment.home.HomeModel;

public final class RoomModule_ProvideHomeModelFactory implements Factory<HomeModel> {
  private final RoomModule module;

  /**
   * Resolved only when get() runs, not at construction, so the factory can exist before its
   * dependencies are built.
   */
  private final Provider<MillionaireDAO> daoProvider;

  private final Provider<VogoApiService> vogoApiServiceProvider;

  public RoomModule_ProvideHomeModelFactory(
      RoomModule module,
      Provider<MillionaireDAO> daoProvider,
      Provider<VogoApiService> vogoApiServiceProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.vogoApiServiceProvider = vogoApiServiceProvider;
  }

  @Override
  public HomeModel get() {
    // Fetches the DAO before the API service, matching the parameter order; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHomeModel(daoProvider.get(), vogoApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoomModule_ProvideHomeModelFactory create(
      RoomModule module,
      Provider<MillionaireDAO> daoProvider,
      Provider<VogoApiService> vogoApiServiceProvider) {
    return new RoomModule_ProvideHomeModelFactory(module, daoProvider, vogoApiServiceProvider);
  }

  public static HomeModel proxyProvideHomeModel(
      RoomModule instance, MillionaireDAO dao, VogoApiService api) {
    return Preconditions.checkNotNull(
        instance.provideHomeModel(dao, api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
