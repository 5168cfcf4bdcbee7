/*
 * Builds a new CustomToast on each get call from the context and welcome activity supplied by its
 * two providers. create is a static shortcut to the constructor.
 */
package evdalin.millionaire.helper.custom;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import evdalin.millionaire.view.activity.welcome.WelcomeActivity;

public final class CustomToast_Factory implements Factory<CustomToast> {
  private final Provider<Context> contextProvider;

  private final Provider<WelcomeActivity> activityProvider;

  public CustomToast_Factory(Provider<Context> contextProvider, Provider<WelcomeActivity> activityProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public CustomToast get() {
    // The providers are read here, not in the constructor, so each call uses whatever they supply
    // at that moment.
    return new CustomToast(contextProvider.get(), activityProvider.get());
  }

  public static CustomToast_Factory create(Provider<Context> contextProvider, Provider<WelcomeActivity> activityProvider) {
    return new CustomToast_Factory(contextProvider, activityProvider);
  }
}
