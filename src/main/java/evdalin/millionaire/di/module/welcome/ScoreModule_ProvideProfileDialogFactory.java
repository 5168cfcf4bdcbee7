/*
 * Hands out ProfileDialog objects by calling ScoreModule.provideProfileDialog, either through get
 * on an instance or through the static proxy with the module passed in.
 */
package evdalin.millionaire.di.module.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdalin.millionaire.view.dialog.ProfileDialog;

public final class ScoreModule_ProvideProfileDialogFactory implements Factory<ProfileDialog> {
  private final ScoreModule module;

  public ScoreModule_ProvideProfileDialogFactory(ScoreModule module) {
    this.module = module;
  }

  @Override
  public ProfileDialog get() {
    // Each call reaches the module again with no caching here, and a null return becomes a
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.provideProfileDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScoreModule_ProvideProfileDialogFactory create(ScoreModule module) {
    return new ScoreModule_ProvideProfileDialogFactory(module);
  }

  public static ProfileDialog proxyProvideProfileDialog(ScoreModule instance) {
    return Preconditions.checkNotNull(
        instance.provideProfileDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
