/*
 * Connects ProfileDialog to its inflated layout. The constructor finds each required view by id,
 * assigns the typed ones to the dialog's fields, and gives six views a click listener that
 * forwards to the dialog's onClick. References to the clicked views are kept so unbind can remove
 * their listeners later. unbind nulls the dialog's view fields and listeners and can run only once
 * per binding.
 */
package evdalin.millionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import evdalin.millionaire.R;

public class ProfileDialog_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as already released.
   */
  private ProfileDialog target;

  /**
   * Held only so unbind can remove the listeners from these views.
   */
  private View imvCloseView;
  private View birthdayView;
  private View avatarView;
  private View animationView;
  private View lnLayoutView;
  private View layerAvatarView;

  @UiThread
  public ProfileDialog_ViewBinding(final ProfileDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the description if the layout lacks the id,
    // so every bound id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.imvClose, "field 'imvClose' and method 'onClick'");
    target.imvClose = Utils.castView(view, R.id.imvClose, "field 'imvClose'", ImageView.class);
    imvCloseView = view;
    // DebouncingOnClickListener suppresses a click that closely follows another, on top of the
    // dialog's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProfileLabel = Utils.findRequiredViewAsType(source, R.id.tvProfileLabel, "field 'tvProfileLabel'", TextView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtFullname = Utils.findRequiredViewAsType(source, R.id.edtFullname, "field 'edtFullname'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edtBirthday, "field 'edtBirthday' and method 'onClick'");
    target.edtBirthday = Utils.castView(view, R.id.edtBirthday, "field 'edtBirthday'", EditText.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imvAvatar, "field 'imvAvatar' and method 'onClick'");
    target.imvAvatar = Utils.castView(view, R.id.imvAvatar, "field 'imvAvatar'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.statusUploadImg = Utils.findRequiredViewAsType(source, R.id.statusUploadImg, "field 'statusUploadImg'", LottieAnimationView.class);
    target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
    // These three views get only a click listener and no field on the dialog.
    view = Utils.findRequiredView(source, R.id.animationView, "method 'onClick'");
    animationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnLayout, "method 'onClick'");
    lnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layerAvatar, "method 'onClick'");
    layerAvatarView = view;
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
    // Clearing target before the rest makes a second unbind call throw IllegalStateException.
    ProfileDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor assigned.
    target.imvClose = null;
    target.tvProfileLabel = null;
    target.edtEmail = null;
    target.edtFullname = null;
    target.edtAddress = null;
    target.edtBirthday = null;
    target.imvAvatar = null;
    target.statusUploadImg = null;
    target.radio0 = null;

    // Removing listeners stops the views from calling back into the dialog after it is unbound.
    imvCloseView.setOnClickListener(null);
    imvCloseView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    animationView.setOnClickListener(null);
    animationView = null;
    lnLayoutView.setOnClickListener(null);
    lnLayoutView = null;
    layerAvatarView.setOnClickListener(null);
    layerAvatarView = null;
  }
}
