/*
 * Supplies GameOverDialog for Dagger: a single shared factory whose get builds a new dialog on
 * each call.
 */
package evdalin.millionaire.view.dialog;

import dagger.internal.Factory;

public final class GameOverDialog_Factory implements Factory<GameOverDialog> {
  private static final GameOverDialog_Factory INSTANCE = new GameOverDialog_Factory();

  @Override
  public GameOverDialog get() {
    return new GameOverDialog();
  }

  public static GameOverDialog_Factory create() {
    return INSTANCE;
  }
}
