/*
 * Connects a HomeFragment to its layout. Three fields get the home container, the game-control
 * container and the logo. The play and high-score buttons both call the fragment's onClick with
 * the tapped view. unbind reverses all of this.
 */
package evdalin.millionaire.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evdalin.millionaire.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view2131230780;

  private View view2131230774;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.lnFrgHome = Utils.findRequiredViewAsType(source, R.id.lnFrgHome, "field 'lnFrgHome'", LinearLayout.class);
    target.lnControlGame = Utils.findRequiredViewAsType(source, R.id.lnControlGame, "field 'lnControlGame'", LinearLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnPlayGame, "method 'onClick'");
    view2131230780 = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // it after the first. Because this anonymous class captures target, unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHighScore, "method 'onClick'");
    view2131230774 = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnFrgHome = null;
    target.lnControlGame = null;
    target.logo = null;

    // Listeners are removed before the view fields are set to null, since those fields are the
    // only way to reach the buttons.
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230774.setOnClickListener(null);
    view2131230774 = null;
  }
}
