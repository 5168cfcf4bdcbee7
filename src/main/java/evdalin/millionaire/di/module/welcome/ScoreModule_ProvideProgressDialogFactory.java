/*
 * Builds Android ProgressDialog objects through ScoreModule.provideProgressDialog, feeding it the
 * WelcomeActivity taken from a provider. get resolves the activity and calls the module on every
 * invocation. The static proxy skips the provider and takes the activity as an argument.
 */
package evdalin.millionaire.di.module.welcome;

import android.app.ProgressDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import evdalin.millionaire.view.activity.welcome.WelcomeActivity;

public final class ScoreModule_ProvideProgressDialogFactory implements Factory<ProgressDialog> {
  private final ScoreModule module;

  private final Provider<WelcomeActivity> activityProvider;

  public ScoreModule_ProvideProgressDialogFactory(
      ScoreModule module, Provider<WelcomeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ProgressDialog get() {
    // The activity is fetched before the module runs, so a failing provider stops the call before
    // any dialog is made. A null dialog throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProgressDialog(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and provider only; no dialog is created until get.
   */
  public static ScoreModule_ProvideProgressDialogFactory create(
      ScoreModule module, Provider<WelcomeActivity> activityProvider) {
    return new ScoreModule_ProvideProgressDialogFactory(module, activityProvider);
  }

  public static ProgressDialog proxyProvideProgressDialog(
      ScoreModule instance, WelcomeActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideProgressDialog(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
