/*
 * Supplies the base URL string by calling FactoryModule.provideBaseURL on each get(), throwing
 * NullPointerException if the module returns null.
 */
package evdalin.millionaire.service.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FactoryModule_ProvideBaseURLFactory implements Factory<String> {
  private final FactoryModule module;

  public FactoryModule_ProvideBaseURLFactory(FactoryModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.provideBaseURL(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FactoryModule_ProvideBaseURLFactory create(FactoryModule module) {
    return new FactoryModule_ProvideBaseURLFactory(module);
  }

  /**
   * Static entry for callers that already hold a FactoryModule. It applies the same null check as
   * get() without building a Factory instance.
   */
  public static String proxyProvideBaseURL(FactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideBaseURL(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
