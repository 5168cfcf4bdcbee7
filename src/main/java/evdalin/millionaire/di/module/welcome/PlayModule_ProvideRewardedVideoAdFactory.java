/*
 * Gives an injector a RewardedVideoAd by passing a Context from its provider to
 * PlayModule.provideRewardedVideoAd. A null result is rejected by Preconditions.checkNotNull.
 */
package evdalin.millionaire.di.module.welcome;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayModule_ProvideRewardedVideoAdFactory implements Factory<RewardedVideoAd> {
  private final PlayModule module;

  /**
   * Read on every get(), so the Context comes from whatever the component binds at call time.
   */
  private final Provider<Context> contextProvider;

  public PlayModule_ProvideRewardedVideoAdFactory(
      PlayModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RewardedVideoAd get() {
    // The Context provider is queried before the module method runs; if that lookup throws, no ad
    // object is requested.
    return Preconditions.checkNotNull(
        module.provideRewardedVideoAd(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlayModule_ProvideRewardedVideoAdFactory create(
      PlayModule module, Provider<Context> contextProvider) {
    return new PlayModule_ProvideRewardedVideoAdFactory(module, contextProvider);
  }

  /**
   * Static form that takes the Context directly and skips the provider.
   */
  public static RewardedVideoAd proxyProvideRewardedVideoAd(
      PlayModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideRewardedVideoAd(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
