/*
 * Builds the welcome screen presenter by resolving a WelcomeModel from its provider and passing it
 * to WelcomeModule.provideWelcomePresenter. That method wraps the model, together with the
 * module's stored view, in a WelcomePresenterImpl. get resolves the model on every call. The
 * static proxy accepts a model directly.
 */
package evdalin.millionaire.di.module.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import evdalin.millionaire.view.activity.welcome.WelcomeModel;
import evdalin.millionaire.view.activity.welcome.WelcomePresenter;

public final class WelcomeModule_ProvideWelcomePresenterFactory implements Factory<WelcomePresenter> {
  private final WelcomeModule module;

  private final Provider<WelcomeModel> welcomeModelProvider;

  public WelcomeModule_ProvideWelcomePresenterFactory(
      WelcomeModule module, Provider<WelcomeModel> welcomeModelProvider) {
    this.module = module;
    this.welcomeModelProvider = welcomeModelProvider;
  }

  @Override
  public WelcomePresenter get() {
    // The model is obtained before the module runs, and a null presenter becomes a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideWelcomePresenter(welcomeModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps the module and provider without resolving the model; that waits until get.
   */
  public static WelcomeModule_ProvideWelcomePresenterFactory create(
      WelcomeModule module, Provider<WelcomeModel> welcomeModelProvider) {
    return new WelcomeModule_ProvideWelcomePresenterFactory(module, welcomeModelProvider);
  }

  public static WelcomePresenter proxyProvideWelcomePresenter(
      WelcomeModule instance, WelcomeModel welcomeModel) {
    return Preconditions.checkNotNull(
        instance.provideWelcomePresenter(welcomeModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
