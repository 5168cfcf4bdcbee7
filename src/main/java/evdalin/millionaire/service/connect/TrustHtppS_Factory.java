/*
 * Creates a new TrustHtppS on each get() by passing a Builder from clientProvider to its
 * constructor, without going through FactoryModule or any null check.
 */
package evdalin.millionaire.service.connect;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TrustHtppS_Factory implements Factory<TrustHtppS> {
  private final Provider<OkHttpClient.Builder> clientProvider;

  public TrustHtppS_Factory(Provider<OkHttpClient.Builder> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public TrustHtppS get() {
    return new TrustHtppS(clientProvider.get());
  }

  /**
   * Only stores clientProvider; no Builder is fetched until get() is called.
   */
  public static TrustHtppS_Factory create(Provider<OkHttpClient.Builder> clientProvider) {
    return new TrustHtppS_Factory(clientProvider);
  }
}
