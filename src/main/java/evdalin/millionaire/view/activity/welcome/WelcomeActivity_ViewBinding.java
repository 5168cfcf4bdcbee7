/*
 * Binds the drawer layout, fragment container and drawer frame of WelcomeActivity by view ID, and
 * clears those fields again on unbind.
 */
package evdalin.millionaire.view.activity.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evdalin.millionaire.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is missing or the view has another type, naming the
    // field in its message.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mFrgContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFrgContainer'", FrameLayout.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawer'", FrameLayout.class);
  }

  /**
   * Runs only once: a second call throws because target is already null, and afterwards the three
   * view fields are null, which the drawer null check in initViews guards against.
   */
  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mFrgContainer = null;
    target.mDrawer = null;
  }
}
