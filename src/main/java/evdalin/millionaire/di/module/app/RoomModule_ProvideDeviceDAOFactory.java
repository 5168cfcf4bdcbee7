/*
 * Lets Dagger obtain the DeviceDAO from a RoomModule, either through an instance's get() or
 * through the static proxy. Both call provideDeviceDAO(), which reads from the module's database,
 * and both throw a NullPointerException with the given message if the result is null.
 */
package evdalin.millionaire.di.module.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdalin.millionaire.data.storage.dao.DeviceDAO;

public final class RoomModule_ProvideDeviceDAOFactory implements Factory<DeviceDAO> {
  private final RoomModule module;

  public RoomModule_ProvideDeviceDAOFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public DeviceDAO get() {
    return Preconditions.checkNotNull(
        module.provideDeviceDAO(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RoomModule_ProvideDeviceDAOFactory create(RoomModule module) {
    return new RoomModule_ProvideDeviceDAOFactory(module);
  }

  public static DeviceDAO proxyProvideDeviceDAO(RoomModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDeviceDAO(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
