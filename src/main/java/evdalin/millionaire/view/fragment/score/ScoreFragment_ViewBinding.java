/*
 * Binds the views of a ScoreFragment layout to the fragment's fields, sends clicks on two of those
 * views to the fragment's onClick, and undoes both in unbind. The constructor looks up each
 * required view by id in the source view, casts it and assigns it to the target. The two clickable
 * views are also kept in private fields so that unbind can detach their listeners. unbind may run
 * only once: a second call finds the target already cleared and throws.
 */
package evdalin.millionaire.view.fragment.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evdalin.millionaire.R;

public class ScoreFragment_ViewBinding implements Unbinder {
  private ScoreFragment target;

  /**
   * These hold the views that carry click listeners so unbind can remove them; animationView has
   * no field on the target, so this is its only reference.
   */
  private View imvPlayerView;
  private View animationViewView;

  @UiThread
  public ScoreFragment_ViewBinding(final ScoreFragment target, View source) {
    this.target = target;

    View view;
    target.mainScore = Utils.findRequiredViewAsType(source, R.id.mainScore, "field 'mainScore'", FrameLayout.class);
    target.tvLevelLabel = Utils.findRequiredViewAsType(source, R.id.tvLevelLabel, "field 'tvLevelLabel'", TextView.class);
    target.rcvPlayerLevel = Utils.findRequiredViewAsType(source, R.id.rcvPlayerLevel, "field 'rcvPlayerLevel'", RecyclerView.class);
    target.rcvGameRound = Utils.findRequiredViewAsType(source, R.id.rcvGameRound, "field 'rcvGameRound'", RecyclerView.class);
    // imvPlayer is both a field and a click source, so it is found as a plain View first and cast
    // afterwards, letting the same reference receive the listener.
    view = Utils.findRequiredView(source, R.id.imvPlayer, "field 'imvPlayer' and method 'onClick'");
    target.imvPlayer = Utils.castView(view, R.id.imvPlayer, "field 'imvPlayer'", ImageView.class);
    imvPlayerView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession before
    // passing one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.lnMainGame = Utils.findRequiredViewAsType(source, R.id.lnMainGame, "field 'lnMainGame'", LinearLayout.class);
    // animationView is looked up only for its click listener, so the failure message names just
    // the method.
    view = Utils.findRequiredView(source, R.id.animationView, "method 'onClick'");
    animationViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreFragment target = this.target;
    // Clearing target first makes a second unbind fail here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainScore = null;
    target.tvLevelLabel = null;
    target.rcvPlayerLevel = null;
    target.rcvGameRound = null;
    target.imvPlayer = null;
    target.lnMainGame = null;

    // The listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that refer to the fragment.
    imvPlayerView.setOnClickListener(null);
    imvPlayerView = null;
    animationViewView.setOnClickListener(null);
    animationViewView = null;
  }
}
