/*
 * Supplies ProfileDialog instances for dependency injection: create returns one shared factory,
 * and each get call builds a new dialog.
 */
package evdalin.millionaire.view.dialog;

import dagger.internal.Factory;

public final class ProfileDialog_Factory implements Factory<ProfileDialog> {
  private static final ProfileDialog_Factory INSTANCE = new ProfileDialog_Factory();

  @Override
  public ProfileDialog get() {
    return new ProfileDialog();
  }

  public static ProfileDialog_Factory create() {
    return INSTANCE;
  }
}
