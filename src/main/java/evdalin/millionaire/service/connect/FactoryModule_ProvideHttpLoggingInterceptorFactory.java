/*
 * Dagger factory for the interceptor binding of FactoryModule. create wraps the module, and both
 * get and the static proxy call its provider method with a null check.
 */
package evdalin.millionaire.service.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Each get() calls provideHttpLoggingInterceptor anew; sharing one interceptor between the client
 * builders relies on the component's memoized provider.
 */
public final class FactoryModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final FactoryModule module;

  public FactoryModule_ProvideHttpLoggingInterceptorFactory(FactoryModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // checkNotNull throws a NullPointerException with this message instead of handing a null to
    // the client builders.
    return Preconditions.checkNotNull(module.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FactoryModule_ProvideHttpLoggingInterceptorFactory create(FactoryModule module) {
    return new FactoryModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  /**
   * Calls the module method directly, without a factory instance, under the same null check as
   * get.
   */
  public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(FactoryModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
