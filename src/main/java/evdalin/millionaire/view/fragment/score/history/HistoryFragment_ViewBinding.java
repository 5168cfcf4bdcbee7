/*
 * Links HistoryFragment's five view fields to views under a root view and clears them again. The
 * constructor looks each one up by id and type. unbind sets the same five fields back to null and
 * can run only once.
 */
package evdalin.millionaire.view.fragment.score.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evdalin.millionaire.R;

/**
 * Binds HistoryFragment's avatar and text views. The constructor throws if one is missing from the
 * layout.
 */
public class HistoryFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared; null afterwards marks the binding as cleared.
   */
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType checks that the view exists and has the given type, and uses the
    // quoted field name in its error message.
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.imvAvatar, "field 'imvAvatar'", ImageView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    target.tvPlayerScore = Utils.findRequiredViewAsType(source, R.id.tvPlayerScore, "field 'tvPlayerScore'", TextView.class);
    target.tvGameTime = Utils.findRequiredViewAsType(source, R.id.tvGameTime, "field 'tvGameTime'", TextView.class);
    target.tvGameQuestion = Utils.findRequiredViewAsType(source, R.id.tvGameQuestion, "field 'tvGameQuestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment keeps no reference to these views after unbind.
    target.imvAvatar = null;
    target.tvPlayerName = null;
    target.tvPlayerScore = null;
    target.tvGameTime = null;
    target.tvGameQuestion = null;
  }
}
