/*
 * Builds a SplashPresenter by taking a Context and a SplashModel from their providers and passing
 * both to SplashModule.provideSplashPresenter. The providers are read inside get(), not in the
 * constructor, so each call performs fresh lookups. A null result from the module becomes a
 * NullPointerException through Preconditions.checkNotNull.
 */
package evdalin.millionaire.di.module.splash;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import evdalin.millionaire.view.activity.splash.SplashModel;
import evdalin.millionaire.view.activity.splash.SplashPresenter;

public final class SplashModule_ProvideSplashPresenterFactory
    implements Factory<SplashPresenter> {
  private final SplashModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SplashModel> modelProvider;

  public SplashModule_ProvideSplashPresenterFactory(
      SplashModule module,
      Provider<Context> contextProvider,
      Provider<SplashModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashPresenter get() {
    // Java evaluates arguments left to right, so the Context provider is queried before the
    // SplashModel provider.
    return Preconditions.checkNotNull(
        module.provideSplashPresenter(contextProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashModule_ProvideSplashPresenterFactory create(
      SplashModule module,
      Provider<Context> contextProvider,
      Provider<SplashModel> modelProvider) {
    return new SplashModule_ProvideSplashPresenterFactory(module, contextProvider, modelProvider);
  }

  /**
   * Takes ready-made arguments instead of providers, for callers that already hold a Context and a
   * model; the null check is the same as in get().
   */
  public static SplashPresenter proxyProvideSplashPresenter(
      SplashModule instance, Context context, SplashModel model) {
    return Preconditions.checkNotNull(
        instance.provideSplashPresenter(context, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
