/*
 * Returns the PlayView held by PlayModule through providePlayView for injection.
 * Preconditions.checkNotNull makes a null view fail with a NullPointerException.
 */
package evdalin.millionaire.di.module.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdalin.millionaire.view.fragment.play.PlayView;

public final class PlayModule_ProvidePlayViewFactory implements Factory<PlayView> {
  private final PlayModule module;

  public PlayModule_ProvidePlayViewFactory(PlayModule module) {
    this.module = module;
  }

  @Override
  public PlayView get() {
    // Delegates on each call; the view comes from the module's field, not from this class.
    return Preconditions.checkNotNull(
        module.providePlayView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlayModule_ProvidePlayViewFactory create(PlayModule module) {
    return new PlayModule_ProvidePlayViewFactory(module);
  }

  /**
   * Static variant for callers holding the module directly.
   */
  public static PlayView proxyProvidePlayView(PlayModule instance) {
    return Preconditions.checkNotNull(
        instance.providePlayView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
