/*
 * Lets an injector obtain an OptionPeopleDialog from PlayModule.provideOptionPeopleDialog. The
 * result passes through Preconditions.checkNotNull, so a null dialog raises a NullPointerException
 * instead of being injected.
 */
package evdalin.millionaire.di.module.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdalin.millionaire.view.dialog.OptionPeopleDialog;

public final class PlayModule_ProvideOptionPeopleDialogFactory
    implements Factory<OptionPeopleDialog> {
  private final PlayModule module;

  public PlayModule_ProvideOptionPeopleDialogFactory(PlayModule module) {
    this.module = module;
  }

  @Override
  public OptionPeopleDialog get() {
    // The module method runs on every get(); this class stores no dialog.
    return Preconditions.checkNotNull(
        module.provideOptionPeopleDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlayModule_ProvideOptionPeopleDialogFactory create(PlayModule module) {
    return new PlayModule_ProvideOptionPeopleDialogFactory(module);
  }

  /**
   * Static route to the same call and check for code that holds a PlayModule.
   */
  public static OptionPeopleDialog proxyProvideOptionPeopleDialog(PlayModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOptionPeopleDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
