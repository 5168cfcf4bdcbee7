/*
 * Produces a PlayPresenter by fetching a Context, a WelcomeActivity and a PlayModel from three
 * providers and passing them to PlayModule.providePlayPresenter. That method combines them with
 * the PlayView stored in the module. Providers are read only inside get(), never in the
 * constructor, so the lookups happen on each call. Preconditions.checkNotNull ensures that a null
 * presenter surfaces as a NullPointerException with the fixed message.
 */
package evdalin.millionaire.di.module.welcome;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.fragment.play.PlayModel;
import evdalin.millionaire.view.fragment.play.PlayPresenter;

public final class PlayModule_ProvidePlayPresenterFactory implements Factory<PlayPresenter> {
  private final PlayModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WelcomeActivity> activityProvider;

  /**
   * Supplies the model argument; it is read after the Context and activity providers.
   */
  private final Provider<PlayModel> playModelProvider;

  public PlayModule_ProvidePlayPresenterFactory(
      PlayModule module,
      Provider<Context> contextProvider,
      Provider<WelcomeActivity> activityProvider,
      Provider<PlayModel> playModelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.playModelProvider = playModelProvider;
  }

  @Override
  public PlayPresenter get() {
    // Arguments are evaluated left to right: Context, then WelcomeActivity, then PlayModel. If an
    // earlier provider throws, the later ones and the module call never run.
    return Preconditions.checkNotNull(
        module.providePlayPresenter(
            contextProvider.get(), activityProvider.get(), playModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlayModule_ProvidePlayPresenterFactory create(
      PlayModule module,
      Provider<Context> contextProvider,
      Provider<WelcomeActivity> activityProvider,
      Provider<PlayModel> playModelProvider) {
    return new PlayModule_ProvidePlayPresenterFactory(
        module, contextProvider, activityProvider, playModelProvider);
  }

  /**
   * Takes the three dependencies directly instead of providers; it performs the same module call
   * and the same null check as get().
   */
  public static PlayPresenter proxyProvidePlayPresenter(
      PlayModule instance,
      Context context,
      WelcomeActivity activity,
      PlayModel playModel) {
    return Preconditions.checkNotNull(
        instance.providePlayPresenter(context, activity, playModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
