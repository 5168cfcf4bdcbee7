/*
 * Produces a HomePresenter by collecting a Context, a WelcomeActivity and a HomeModel from three
 * providers and handing them to HomeModule.provideHomePresenter. The providers are stored at
 * construction and read only when get() runs, so each call fetches its dependencies at that
 * moment. Preconditions.checkNotNull makes a null presenter fail with a NullPointerException
 * rather than reach the injected field. The static proxy performs the same call and check with
 * arguments supplied directly.
 */
package evdalin.millionaire.di.module.welcome;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.fragment.home.HomeModel;
import evdalin.millionaire.view.fragment.home.HomePresenter;

public final class HomeModule_ProvideHomePresenterFactory implements Factory<HomePresenter> {
  private final HomeModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WelcomeActivity> activityProvider;

  /**
   * Source of the HomeModel argument, read last because it is the third argument.
   */
  private final Provider<HomeModel> homeModelProvider;

  public HomeModule_ProvideHomePresenterFactory(
      HomeModule module,
      Provider<Context> contextProvider,
      Provider<WelcomeActivity> activityProvider,
      Provider<HomeModel> homeModelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.homeModelProvider = homeModelProvider;
  }

  @Override
  public HomePresenter get() {
    // Arguments are evaluated left to right: Context first, then WelcomeActivity, then HomeModel.
    // A provider that throws stops the later lookups and the module call.
    return Preconditions.checkNotNull(
        module.provideHomePresenter(
            contextProvider.get(), activityProvider.get(), homeModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideHomePresenterFactory create(
      HomeModule module,
      Provider<Context> contextProvider,
      Provider<WelcomeActivity> activityProvider,
      Provider<HomeModel> homeModelProvider) {
    return new HomeModule_ProvideHomePresenterFactory(
        module, contextProvider, activityProvider, homeModelProvider);
  }

  /**
   * Skips the providers entirely; the caller must already hold all three dependencies, and the
   * null check is the same as in get().
   */
  public static HomePresenter proxyProvideHomePresenter(
      HomeModule instance,
      Context context,
      WelcomeActivity activity,
      HomeModel homeModel) {
    return Preconditions.checkNotNull(
        instance.provideHomePresenter(context, activity, homeModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
