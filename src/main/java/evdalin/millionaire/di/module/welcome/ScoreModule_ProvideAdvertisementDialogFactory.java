/*
 * Lets an injector obtain an AdvertisementDialog from ScoreModule.provideAdvertisementDialog. The
 * result passes through Preconditions.checkNotNull, which throws a NullPointerException with the
 * fixed message on null.
 */
package evdalin.millionaire.di.module.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdalin.millionaire.view.dialog.AdvertisementDialog;

public final class ScoreModule_ProvideAdvertisementDialogFactory
    implements Factory<AdvertisementDialog> {
  private final ScoreModule module;

  public ScoreModule_ProvideAdvertisementDialogFactory(ScoreModule module) {
    this.module = module;
  }

  @Override
  public AdvertisementDialog get() {
    // The module method runs on every call; this class keeps only the module reference.
    return Preconditions.checkNotNull(
        module.provideAdvertisementDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScoreModule_ProvideAdvertisementDialogFactory create(ScoreModule module) {
    return new ScoreModule_ProvideAdvertisementDialogFactory(module);
  }

  /**
   * Static equivalent for callers that pass the ScoreModule directly.
   */
  public static AdvertisementDialog proxyProvideAdvertisementDialog(ScoreModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAdvertisementDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
