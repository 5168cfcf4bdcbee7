/*
 * Exposes RoomModule.provideUserDAO() to Dagger. Both get() and the static proxy return the DAO
 * from the module's database and reject null with a NullPointerException.
 */
package evdalin.millionaire.di.module.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdalin.millionaire.data.storage.dao.UserDAO;

public final class RoomModule_ProvideUserDAOFactory implements Factory<UserDAO> {
  private final RoomModule module;

  public RoomModule_ProvideUserDAOFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public UserDAO get() {
    return Preconditions.checkNotNull(
        module.provideUserDAO(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoomModule_ProvideUserDAOFactory create(RoomModule module) {
    return new RoomModule_ProvideUserDAOFactory(module);
  }

  public static UserDAO proxyProvideUserDAO(RoomModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUserDAO(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
