/*
 * Builds CustomToast objects by resolving a Context from its provider and passing it to
 * WelcomeModule.provideCustomToast, which pairs it with the activity the module was built with.
 * get does this on each call. The static proxy takes the context directly.
 */
package evdalin.millionaire.di.module.welcome;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import evdalin.millionaire.helper.custom.CustomToast;

public final class WelcomeModule_ProvideCustomToastFactory implements Factory<CustomToast> {
  private final WelcomeModule module;

  private final Provider<Context> contextProvider;

  public WelcomeModule_ProvideCustomToastFactory(
      WelcomeModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomToast get() {
    // A null toast throws NullPointerException rather than being injected.
    return Preconditions.checkNotNull(
        module.provideCustomToast(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelcomeModule_ProvideCustomToastFactory create(
      WelcomeModule module, Provider<Context> contextProvider) {
    return new WelcomeModule_ProvideCustomToastFactory(module, contextProvider);
  }

  public static CustomToast proxyProvideCustomToast(WelcomeModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideCustomToast(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
