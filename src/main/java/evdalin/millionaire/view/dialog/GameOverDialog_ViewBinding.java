/*
 * Binds GameOverDialog's tvScore and sends clicks on btnMenu and btnPlayAgain to its onClick
 * through debouncing listeners; unbind nulls tvScore, removes both listeners and fails if called
 * twice.
 */
package evdalin.millionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evdalin.millionaire.R;

public class GameOverDialog_ViewBinding implements Unbinder {
  private GameOverDialog target;

  private View view2131230777;
  private View view2131230779;

  @UiThread
  public GameOverDialog_ViewBinding(final GameOverDialog target, View source) {
    this.target = target;

    View view;
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    // btnMenu and btnPlayAgain have no field on the dialog, so these stored views are the only
    // handles unbind has for clearing their listeners.
    view = Utils.findRequiredView(source, R.id.btnMenu, "method 'onClick'");
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPlayAgain, "method 'onClick'");
    view2131230779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameOverDialog target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;

    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
  }
}
