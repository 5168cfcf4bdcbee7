/*
 * Connects FacebookGoogleDialog to its inflated layout. The constructor finds each required view
 * and stores it in the dialog's package-private fields. It adds a TextWatcher to the email,
 * password and confirm fields that calls the dialog's onTextChanged on every change, and sets
 * debouncing click listeners on five views that call its onClick. It keeps its own references to
 * each listened view and watcher so that unbind can remove exactly those listeners and null the
 * dialog's fields, and unbind may run only once.
 */
package evdalin.millionaire.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;

import evdalin.millionaire.R;

public class FacebookGoogleDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means unbind already ran.
   */
  private FacebookGoogleDialog target;

  private View view2131230843;
  /**
   * The watcher object is kept because removeTextChangedListener needs the same instance that was
   * added.
   */
  private TextWatcher view2131230843TextWatcher;
  private View view2131230845;
  private TextWatcher view2131230845TextWatcher;
  private View view2131230842;
  private TextWatcher view2131230842TextWatcher;
  private View view2131230775;
  private View view2131230776;
  private View view2131230782;
  private View view2131231062;
  private View view2131231071;

  @UiThread
  public FacebookGoogleDialog_ViewBinding(final FacebookGoogleDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with an exception whose message includes
    // the description string.
    target.tvInputConfirmPswd = Utils.findRequiredViewAsType(source, R.id.tvInputConfirmPswd, "field 'tvInputConfirmPswd'", TextInputLayout.class);
    // The view is looked up and cast in two steps because the same View also gets a listener and
    // is stored for unbind.
    view = Utils.findRequiredView(source, R.id.edtEmail, "field 'edtEmail' and method 'onTextChanged'");
    target.edtEmail = Utils.castView(view, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    view2131230843 = view;
    view2131230843TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131230843TextWatcher);
    view = Utils.findRequiredView(source, R.id.edtPassword, "field 'edtPassword' and method 'onTextChanged'");
    target.edtPassword = Utils.castView(view, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    view2131230845 = view;
    view2131230845TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131230845TextWatcher);
    view = Utils.findRequiredView(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword' and method 'onTextChanged'");
    target.edtConfirmPassword = Utils.castView(view, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditText.class);
    view2131230842 = view;
    view2131230842TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131230842TextWatcher);
    // loginButton gets a field but no listener from this class.
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", LoginButton.class);
    view = Utils.findRequiredView(source, R.id.btnLoginFacebook, "field 'btnLoginFacebook' and method 'onClick'");
    target.btnLoginFacebook = Utils.castView(view, R.id.btnLoginFacebook, "field 'btnLoginFacebook'", Button.class);
    view2131230775 = view;
    // DebouncingOnClickListener shares one gate across all such listeners, so a second tap that
    // lands before the UI thread reopens it is ignored; a fast double tap on btnRegister calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginGoogle, "field 'btnLoginGoogle' and method 'onClick'");
    target.btnLoginGoogle = Utils.castView(view, R.id.btnLoginGoogle, "field 'btnLoginGoogle'", ImageView.class);
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEmailError = Utils.findRequiredViewAsType(source, R.id.tvEmailError, "field 'tvEmailError'", TextView.class);
    target.tvPswdError = Utils.findRequiredViewAsType(source, R.id.tvPswdError, "field 'tvPswdError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab views have no field on the dialog; the stored reference exists only so unbind can
    // clear the listener.
    view = Utils.findRequiredView(source, R.id.tvLoginTab, "method 'onClick'");
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignUpTab, "method 'onClick'");
    view2131231071 = view;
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
    FacebookGoogleDialog target = this.target;
    // A second unbind fails here instead of reaching the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's hold on the views; dialog code must not use them after
    // unbind.
    target.tvInputConfirmPswd = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.edtConfirmPassword = null;
    target.loginButton = null;
    target.btnLoginFacebook = null;
    target.btnLoginGoogle = null;
    target.tvEmailError = null;
    target.tvPswdError = null;
    target.btnRegister = null;

    ((TextView) view2131230843).removeTextChangedListener(view2131230843TextWatcher);
    view2131230843TextWatcher = null;
    view2131230843 = null;
    ((TextView) view2131230845).removeTextChangedListener(view2131230845TextWatcher);
    view2131230845TextWatcher = null;
    view2131230845 = null;
    ((TextView) view2131230842).removeTextChangedListener(view2131230842TextWatcher);
    view2131230842TextWatcher = null;
    view2131230842 = null;

    // Click listeners are cleared by setting null, since a view holds only one.
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
  }
}
