/*
 * Dagger factory for OptionPeopleDialog: create() returns one shared factory, and each get()
 * builds a new dialog through the empty constructor.
 */
package evdalin.millionaire.view.dialog;

import dagger.internal.Factory;

public final class OptionPeopleDialog_Factory implements Factory<OptionPeopleDialog> {
  private static final OptionPeopleDialog_Factory INSTANCE = new OptionPeopleDialog_Factory();

  @Override
  public OptionPeopleDialog get() {
    return new OptionPeopleDialog();
  }

  public static OptionPeopleDialog_Factory create() {
    return INSTANCE;
  }
}
