/*
 * Looks up the three views of a ScoreAdapter.MyViewHolder row by id and assigns them to the
 * holder's fields, then clears them again through ButterKnife's Unbinder contract.
 */
package evdalin.millionaire.view.fragment.score.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evdalin.millionaire.R;

public class ScoreAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ScoreAdapter.MyViewHolder target;

  @UiThread
  public ScoreAdapter$MyViewHolder_ViewBinding(ScoreAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field's name if the id is missing or the view has
    // another type, so a layout mismatch shows up when the row is bound.
    target.imgLevelLogo = Utils.findRequiredViewAsType(source, R.id.imgLevelLogo, "field 'imgLevelLogo'", ImageView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    target.tvPlayerMoney = Utils.findRequiredViewAsType(source, R.id.tvPlayerMoney, "field 'tvPlayerMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws. The reference is dropped before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLevelLogo = null;
    target.tvPlayerName = null;
    target.tvPlayerMoney = null;
  }
}
