/*
 * Butter Knife binding for OptionAuthorDialog: the constructor fills the four chart columns and
 * four percentage labels from the inflated view, and unbind sets them back to null.
 */
package evdalin.millionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evdalin.millionaire.R;
import evdalin.millionaire.library.barchart.BarChart;

public class OptionAuthorDialog_ViewBinding implements Unbinder {
  private OptionAuthorDialog target;

  @UiThread
  public OptionAuthorDialog_ViewBinding(OptionAuthorDialog target, View source) {
    this.target = target;

    // Each lookup checks the view's id and type. The string names the field in the error reported
    // when a required view cannot be found or cast.
    target.colAnswerA = Utils.findRequiredViewAsType(source, R.id.answera, "field 'colAnswerA'", BarChart.class);
    target.colAnswerB = Utils.findRequiredViewAsType(source, R.id.answerb, "field 'colAnswerB'", BarChart.class);
    target.colAnswerC = Utils.findRequiredViewAsType(source, R.id.answerc, "field 'colAnswerC'", BarChart.class);
    target.colAnswerD = Utils.findRequiredViewAsType(source, R.id.answerd, "field 'colAnswerD'", BarChart.class);
    target.tvBarValueA = Utils.findRequiredViewAsType(source, R.id.tvBarValueA, "field 'tvBarValueA'", TextView.class);
    target.tvBarValueB = Utils.findRequiredViewAsType(source, R.id.tvBarValueB, "field 'tvBarValueB'", TextView.class);
    target.tvBarValueC = Utils.findRequiredViewAsType(source, R.id.tvBarValueC, "field 'tvBarValueC'", TextView.class);
    target.tvBarValueD = Utils.findRequiredViewAsType(source, R.id.tvBarValueD, "field 'tvBarValueD'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionAuthorDialog target = this.target;
    // target is nulled on the first call, so a second call to unbind throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colAnswerA = null;
    target.colAnswerB = null;
    target.colAnswerC = null;
    target.colAnswerD = null;
    target.tvBarValueA = null;
    target.tvBarValueB = null;
    target.tvBarValueC = null;
    target.tvBarValueD = null;
  }
}
