/*
 * Butter Knife binding for OptionPeopleDialog: the constructor finds the RecyclerView by id and
 * type, and unbind clears it once, throwing IllegalStateException on a second call.
 */
package evdalin.millionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evdalin.millionaire.R;

public class OptionPeopleDialog_ViewBinding implements Unbinder {
  private OptionPeopleDialog target;

  @UiThread
  public OptionPeopleDialog_ViewBinding(OptionPeopleDialog target, View source) {
    this.target = target;

    target.rcvPeople = Utils.findRequiredViewAsType(source, R.id.rcvPeople, "field 'rcvPeople'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionPeopleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPeople = null;
  }
}
