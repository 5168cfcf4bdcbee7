/*
 * Dagger factory for DisposableManager: create() returns one shared factory instance, while each
 * get() builds a new manager.
 */
package evdalin.millionaire.service.connect.rx;

import dagger.internal.Factory;

public final class DisposableManager_Factory implements Factory<DisposableManager> {
  private static final DisposableManager_Factory INSTANCE = new DisposableManager_Factory();

  @Override
  public DisposableManager get() {
    return new DisposableManager();
  }

  public static DisposableManager_Factory create() {
    return INSTANCE;
  }
}
