/*
 * Exposes PlayModule.provideGameOverFragment, which builds a GameOverDialog, as an injectable
 * source, and uses Preconditions.checkNotNull to turn a null return into a NullPointerException.
 */
package evdalin.millionaire.di.module.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdalin.millionaire.view.dialog.GameOverDialog;

public final class PlayModule_ProvideGameOverFragmentFactory implements Factory<GameOverDialog> {
  private final PlayModule module;

  public PlayModule_ProvideGameOverFragmentFactory(PlayModule module) {
    this.module = module;
  }

  @Override
  public GameOverDialog get() {
    // Calls the module each time; this factory holds only the module reference.
    return Preconditions.checkNotNull(
        module.provideGameOverFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlayModule_ProvideGameOverFragmentFactory create(PlayModule module) {
    return new PlayModule_ProvideGameOverFragmentFactory(module);
  }

  /**
   * Static equivalent of get() for callers that pass the PlayModule directly.
   */
  public static GameOverDialog proxyProvideGameOverFragment(PlayModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGameOverFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
