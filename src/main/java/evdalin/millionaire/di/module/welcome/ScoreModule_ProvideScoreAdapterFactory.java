/*
 * Produces ScoreAdapter objects by passing a Context from its provider into
 * ScoreModule.provideScoreAdapter. create and the constructor only keep references. The work
 * happens in get, which resolves the context on every call, or in the static proxy, which takes a
 * context directly.
 */
package evdalin.millionaire.di.module.welcome;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import evdalin.millionaire.view.fragment.score.adapter.ScoreAdapter;

public final class ScoreModule_ProvideScoreAdapterFactory implements Factory<ScoreAdapter> {
  private final ScoreModule module;

  private final Provider<Context> contextProvider;

  public ScoreModule_ProvideScoreAdapterFactory(
      ScoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScoreAdapter get() {
    // A null adapter from the module is turned into a NullPointerException here, so injection
    // sites never receive null from this path.
    return Preconditions.checkNotNull(
        module.provideScoreAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScoreModule_ProvideScoreAdapterFactory create(
      ScoreModule module, Provider<Context> contextProvider) {
    return new ScoreModule_ProvideScoreAdapterFactory(module, contextProvider);
  }

  public static ScoreAdapter proxyProvideScoreAdapter(ScoreModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideScoreAdapter(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
