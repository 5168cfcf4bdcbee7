/*
 * Supplies SnackBarLayout helpers by passing a Context from its provider to
 * ScoreModule.provideSnackBarLayout. get resolves the context and calls the module each time it
 * runs. The static proxy takes a context the caller already has.
 */
package evdalin.millionaire.di.module.welcome;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import evdalin.millionaire.helper.SnackBarLayout;

public final class ScoreModule_ProvideSnackBarLayoutFactory implements Factory<SnackBarLayout> {
  private final ScoreModule module;

  private final Provider<Context> contextProvider;

  public ScoreModule_ProvideSnackBarLayoutFactory(
      ScoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SnackBarLayout get() {
    // A null from the module throws NullPointerException here, keeping null out of injected
    // fields.
    return Preconditions.checkNotNull(
        module.provideSnackBarLayout(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores references only; neither the provider nor the module is touched until get.
   */
  public static ScoreModule_ProvideSnackBarLayoutFactory create(
      ScoreModule module, Provider<Context> contextProvider) {
    return new ScoreModule_ProvideSnackBarLayoutFactory(module, contextProvider);
  }

  public static SnackBarLayout proxyProvideSnackBarLayout(ScoreModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSnackBarLayout(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
