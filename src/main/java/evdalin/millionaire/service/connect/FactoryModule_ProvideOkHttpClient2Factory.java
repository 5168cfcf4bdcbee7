/*
 * Produces an OkHttpClient.Builder from FactoryModule.provideOkHttpClient2, feeding it an
 * HttpLoggingInterceptor taken from interceptorProvider on every get(). The module and provider
 * are fixed at construction, and each request for a Builder repeats the interceptor lookup.
 * Sharing of the resulting objects rests entirely with the provider's and caller's scoping.
 */
package evdalin.millionaire.service.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class FactoryModule_ProvideOkHttpClient2Factory implements Factory<OkHttpClient.Builder> {
  private final FactoryModule module;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public FactoryModule_ProvideOkHttpClient2Factory(FactoryModule module, Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The interceptor lookup happens before provideOkHttpClient2 is invoked, and a null return
    // throws NullPointerException.
    return Preconditions.checkNotNull(module.provideOkHttpClient2(interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FactoryModule_ProvideOkHttpClient2Factory create(FactoryModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new FactoryModule_ProvideOkHttpClient2Factory(module, interceptorProvider);
  }

  /**
   * Static variant taking the interceptor as an argument, with the same null rejection.
   */
  public static OkHttpClient.Builder proxyProvideOkHttpClient2(FactoryModule instance,
      HttpLoggingInterceptor interceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient2(interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
