/*
 * Exposes RoomModule.provideMillionaireDAO() as a Dagger Factory. Both get() and the static proxy
 * return the DAO taken from the module's single database, and both throw a NullPointerException
 * with the shown message if it is null.
 */
package evdalin.millionaire.di.module.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdalin.millionaire.data.storage.dao.MillionaireDAO;

public final class RoomModule_ProvideMillionaireDAOFactory implements Factory<MillionaireDAO> {
  private final RoomModule module;

  public RoomModule_ProvideMillionaireDAOFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public MillionaireDAO get() {
    return Preconditions.checkNotNull(
        module.provideMillionaireDAO(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoomModule_ProvideMillionaireDAOFactory create(RoomModule module) {
    return new RoomModule_ProvideMillionaireDAOFactory(module);
  }

  public static MillionaireDAO proxyProvideMillionaireDAO(RoomModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMillionaireDAO(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
