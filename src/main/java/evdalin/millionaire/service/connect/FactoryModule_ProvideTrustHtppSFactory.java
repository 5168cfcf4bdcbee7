/*
 * Produces a TrustHtppS by handing an OkHttpClient.Builder from clientProvider to
 * FactoryModule.provideTrustHtppS, and rejects a null result with NullPointerException. The
 * Builder comes from its own clientProvider.get() call. It is the same object the Retrofit factory
 * receives only if that provider returns a shared instance.
 */
package evdalin.millionaire.service.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FactoryModule_ProvideTrustHtppSFactory implements Factory<TrustHtppS> {
  private final FactoryModule module;

  private final Provider<OkHttpClient.Builder> clientProvider;

  public FactoryModule_ProvideTrustHtppSFactory(FactoryModule module,
      Provider<OkHttpClient.Builder> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public TrustHtppS get() {
    return Preconditions.checkNotNull(module.provideTrustHtppS(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FactoryModule_ProvideTrustHtppSFactory create(FactoryModule module,
      Provider<OkHttpClient.Builder> clientProvider) {
    return new FactoryModule_ProvideTrustHtppSFactory(module, clientProvider);
  }

  /**
   * Static variant taking the Builder directly, with the same null check.
   */
  public static TrustHtppS proxyProvideTrustHtppS(FactoryModule instance, OkHttpClient.Builder client) {
    return Preconditions.checkNotNull(instance.provideTrustHtppS(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
