/*
 * Builds an OkHttpClient.Builder through FactoryModule.provideOkHttpClient1, first obtaining an
 * HttpLoggingInterceptor from the injected provider. Each get() asks the provider again and passes
 * the result straight in. Whether callers share one interceptor or Builder therefore depends on
 * how those providers are scoped, not on this class.
 */
package evdalin.millionaire.service.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class FactoryModule_ProvideOkHttpClient1Factory implements Factory<OkHttpClient.Builder> {
  private final FactoryModule module;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public FactoryModule_ProvideOkHttpClient1Factory(FactoryModule module, Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The interceptor is resolved before provideOkHttpClient1 runs, and a null Builder fails here
    // with NullPointerException.
    return Preconditions.checkNotNull(module.provideOkHttpClient1(interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FactoryModule_ProvideOkHttpClient1Factory create(FactoryModule module, Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new FactoryModule_ProvideOkHttpClient1Factory(module, interceptorProvider);
  }

  /**
   * Same call and null check, with the interceptor supplied directly instead of through a
   * Provider.
   */
  public static OkHttpClient.Builder proxyProvideOkHttpClient1(FactoryModule instance, HttpLoggingInterceptor interceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient1(interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
