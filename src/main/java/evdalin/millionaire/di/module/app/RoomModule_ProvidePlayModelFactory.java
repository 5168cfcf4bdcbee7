/*
 * Assembles a PlayModel from four providers: a Context, a MillionaireDAO, a VogoApiService and a
 * DeviceDAO. Each get() resolves every provider again and hands the results to
 * RoomModule.providePlayModel(), which passes them straight into PlayModelImpl. Unlike the home
 * and splash models, this context comes from the graph rather than from the module's stored field.
 * The static proxy takes the four values already resolved.
 */
package evdalin.millionaire.di.module.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import evdalin.millionaire.data.storage.dao.DeviceDAO;
import evdalin.millionaire.data.storage.dao.MillionaireDAO;
import evdalin.millionaire.service.connect.VogoApiService;
import evdalin.millionaire.view.fragment.play.PlayModel;

public final class RoomModule_ProvidePlayModelFactory implements Factory<PlayModel> {
  private final RoomModule module;

  /**
   * Supplies the Context passed to PlayModelImpl. It is a separate binding from the Context the
   * RoomModule constructor stored.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MillionaireDAO> millionaireDAOProvider;

  private final Provider<VogoApiService> vogoApiServiceProvider;

  private final Provider<DeviceDAO> deviceDAOProvider;

  public RoomModule_ProvidePlayModelFactory(
      RoomModule module,
      Provider<Context> contextProvider,
      Provider<MillionaireDAO> millionaireDAOProvider,
      Provider<VogoApiService> vogoApiServiceProvider,
      Provider<DeviceDAO> deviceDAOProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.millionaireDAOProvider = millionaireDAOProvider;
    this.vogoApiServiceProvider = vogoApiServiceProvider;
    this.deviceDAOProvider = deviceDAOProvider;
  }

  @Override
  public PlayModel get() {
    // Each provider is resolved here in argument order, so a dependency that cannot be built fails
    // on this call, not at construction. A null PlayModel throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePlayModel(
            contextProvider.get(),
            millionaireDAOProvider.get(),
            vogoApiServiceProvider.get(),
            deviceDAOProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoomModule_ProvidePlayModelFactory create(
      RoomModule module,
      Provider<Context> contextProvider,
      Provider<MillionaireDAO> millionaireDAOProvider,
      Provider<VogoApiService> vogoApiServiceProvider,
      Provider<DeviceDAO> deviceDAOProvider) {
    return new RoomModule_ProvidePlayModelFactory(
        module, contextProvider, millionaireDAOProvider, vogoApiServiceProvider, deviceDAOProvider);
  }

  /**
   * For callers that already hold all four dependencies; no provider is consulted.
   */
  public static PlayModel proxyProvidePlayModel(
      RoomModule instance,
      Context context,
      MillionaireDAO dao,
      VogoApiService api,
      DeviceDAO deviceDAO) {
    return Preconditions.checkNotNull(
        instance.providePlayModel(context, dao, api, deviceDAO),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
