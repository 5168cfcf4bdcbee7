/*
 * Lets an injector obtain a FacebookGoogleDialog from ScoreModule.provideFacebookGoogleDialog.
 * Preconditions.checkNotNull turns a null return into a NullPointerException carrying the fixed
 * message.
 */
package evdalin.millionaire.di.module.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdalin.millionaire.view.dialog.FacebookGoogleDialog;

public final class ScoreModule_ProvideFacebookGoogleDialogFactory
    implements Factory<FacebookGoogleDialog> {
  private final ScoreModule module;

  public ScoreModule_ProvideFacebookGoogleDialogFactory(ScoreModule module) {
    this.module = module;
  }

  @Override
  public FacebookGoogleDialog get() {
    // Calls the module again on each get(); this factory holds no dialog between calls.
    return Preconditions.checkNotNull(
        module.provideFacebookGoogleDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScoreModule_ProvideFacebookGoogleDialogFactory create(ScoreModule module) {
    return new ScoreModule_ProvideFacebookGoogleDialogFactory(module);
  }

  /**
   * Static form of the same call and check, taking the module as an argument.
   */
  public static FacebookGoogleDialog proxyProvideFacebookGoogleDialog(ScoreModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFacebookGoogleDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
