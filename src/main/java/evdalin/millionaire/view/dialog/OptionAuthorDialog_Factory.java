/*
 * Dagger factory for OptionAuthorDialog: create() returns one shared factory, and each get()
 * builds a new dialog through the empty constructor.
 */
package evdalin.millionaire.view.dialog;

import dagger.internal.Factory;

public final class OptionAuthorDialog_Factory implements Factory<OptionAuthorDialog> {
  private static final OptionAuthorDialog_Factory INSTANCE = new OptionAuthorDialog_Factory();

  @Override
  public OptionAuthorDialog get() {
    return new OptionAuthorDialog();
  }

  public static OptionAuthorDialog_Factory create() {
    return INSTANCE;
  }
}
