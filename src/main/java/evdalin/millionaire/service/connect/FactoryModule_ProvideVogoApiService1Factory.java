/*
 * Yields the VogoApiService by passing a Retrofit from retrofitProvider into
 * FactoryModule.provideVogoApiService1. The module and provider are set once at construction and
 * reused for every request. Whether repeated get() calls share one Retrofit or one service depends
 * on how retrofitProvider and this factory are scoped by whoever builds them.
 */
package evdalin.millionaire.service.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FactoryModule_ProvideVogoApiService1Factory implements Factory<VogoApiService> {
  private final FactoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FactoryModule_ProvideVogoApiService1Factory(FactoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VogoApiService get() {
    // A Retrofit is requested on every get() and passed to provideVogoApiService1.
    // A null service fails here with NullPointerException instead of at its first call site.
    return Preconditions.checkNotNull(module.provideVogoApiService1(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FactoryModule_ProvideVogoApiService1Factory create(FactoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FactoryModule_ProvideVogoApiService1Factory(module, retrofitProvider);
  }

  /**
   * Static variant for callers that already hold a Retrofit. It skips retrofitProvider entirely
   * and applies the same null check.
   */
  public static VogoApiService proxyProvideVogoApiService1(FactoryModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideVogoApiService1(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
