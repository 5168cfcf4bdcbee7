package evdalin.millionaire.service.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class FactoryModule_ProvideRetrofit1Factory implements Factory<Retrofit> {
  private final FactoryModule module;

  private final Provider<TrustHtppS> trustHtppSProvider;

  private final Provider<OkHttpClient.Builder> clientProvider;

  private final Provider<String> baseUrlProvider;

  public FactoryModule_ProvideRetrofit1Factory(FactoryModule module,
      Provider<TrustHtppS> trustHtppSProvider, Provider<OkHttpClient.Builder> clientProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.trustHtppSProvider = trustHtppSProvider;
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so trustHtppS is resolved before the client Builder
    // and base URL. The Builder here comes from its own clientProvider.get() call, separate from
    // the one made for TrustHtppS.
    // A null Retrofit throws NullPointerException here, so the VogoApiService factory never receives
    // null.
    return Preconditions.checkNotNull(module.provideRetrofit1(trustHtppSProvider.get(), clientProvider.get(), baseUrlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FactoryModule_ProvideRetrofit1Factory create(FactoryModule module,
      Provider<TrustHtppS> trustHtppSProvider, Provider<OkHttpClient.Builder> clientProvider,
      Provider<String> baseUrlProvider) {
    return new FactoryModule_ProvideRetrofit1Factory(module, trustHtppSProvider, clientProvider, baseUrlProvider);
  }

  public static Retrofit proxyProvideRetrofit1(FactoryModule instance, TrustHtppS trustHtppS,
      OkHttpClient.Builder client, String baseUrl) {
    return Preconditions.checkNotNull(instance.provideRetrofit1(trustHtppS, client, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
