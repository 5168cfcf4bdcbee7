/*
 * Lets an injector obtain an OptionAuthorDialog from PlayModule.provideOptionAuthorDialog. The
 * result goes through Preconditions.checkNotNull, so a null dialog fails at once with a
 * NullPointerException.
 */
package evdalin.millionaire.di.module.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdalin.millionaire.view.dialog.OptionAuthorDialog;

public final class PlayModule_ProvideOptionAuthorDialogFactory
    implements Factory<OptionAuthorDialog> {
  private final PlayModule module;

  public PlayModule_ProvideOptionAuthorDialogFactory(PlayModule module) {
    this.module = module;
  }

  @Override
  public OptionAuthorDialog get() {
    // Each call runs the module method again; this class keeps no dialog between calls.
    return Preconditions.checkNotNull(
        module.provideOptionAuthorDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlayModule_ProvideOptionAuthorDialogFactory create(PlayModule module) {
    return new PlayModule_ProvideOptionAuthorDialogFactory(module);
  }

  /**
   * Static form taking the module as a parameter, with the same null check.
   */
  public static OptionAuthorDialog proxyProvideOptionAuthorDialog(PlayModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOptionAuthorDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
