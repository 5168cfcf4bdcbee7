/*
 * Wraps AppModule.provideDownloadImage() so Dagger can obtain a DownloadImage, either through an
 * instance's get() or through the static proxy. Both paths call the module method each time and
 * throw a NullPointerException carrying the shown message if it returns null.
 */
package evdalin.millionaire.di.module.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdalin.millionaire.helper.DownloadImage;

public final class AppModule_ProvideDownloadImageFactory implements Factory<DownloadImage> {
  private final AppModule module;

  public AppModule_ProvideDownloadImageFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DownloadImage get() {
    return Preconditions.checkNotNull(
        module.provideDownloadImage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideDownloadImageFactory create(AppModule module) {
    return new AppModule_ProvideDownloadImageFactory(module);
  }

  public static DownloadImage proxyProvideDownloadImage(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDownloadImage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
