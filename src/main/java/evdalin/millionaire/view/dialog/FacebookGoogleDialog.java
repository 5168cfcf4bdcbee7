/*
 * Runs a non-cancelable dialog where the user signs in or signs up with email and password, or
 * starts a Facebook login. The tab clicks switch the LOGIN or REGISTER mode kept in
 * GlobalVariables. After each edit or tab switch, onTextChanged checks the fields again, writes
 * the result to the VERIFY value in GlobalVariables and enables btnRegister only when the fields
 * pass. A click on btnRegister hands the email and password to the FacebookGoogleInterface set
 * through attachFacebookGoogleInterface, choosing register or login by the mode at click time. The
 * Facebook path asks for the email permission, then sends a graph request for the user's own
 * profile and passes its JSON to generateJsonFacebook.
 */
package evdalin.millionaire.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.Arrays;

import evdalin.millionaire.R;
import evdalin.millionaire.app.Application;
import evdalin.millionaire.data.FacebookData;
import evdalin.millionaire.helper.GlobalVariables;
import evdalin.millionaire.helper.Utils;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookGoogleDialog extends DialogFragment {
    @BindView(R.id.edtEmail)
    EditText edtEmail;

    @BindView(R.id.edtPassword)
    EditText edtPassword;

    @BindView(R.id.edtConfirmPassword)
    EditText edtConfirmPassword;

    @BindView(R.id.tvEmailError)
    TextView tvEmailError;

    @BindView(R.id.tvPswdError)
    TextView tvPswdError;

    @BindView(R.id.btnLoginFacebook)
    Button btnLoginFacebook;

    @BindView(R.id.btnLoginGoogle)
    ImageView btnLoginGoogle;

    @BindView(R.id.btnRegister)
    Button btnRegister;

    @BindView(R.id.tvInputConfirmPswd)
    TextInputLayout tvInputConfirmPswd;

    @BindView(R.id.login_button)
    LoginButton loginButton;

    private Context mContext;
    private WelcomeActivity mActivity;
    /**
     * Receives the submit clicks and is used without a null check, so it must be attached before
     * btnRegister can be clicked.
     */
    private FacebookGoogleInterface mFacebookGoogleInterface;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_dialog_facebook_google, container);
        // Binding assigns every @BindView field and attaches the text watchers and click
        // listeners, so no view field may be touched before this line.
        ButterKnife.bind(this, v);
        // With cancelling off, back presses and outside touches leave the dialog open, so only
        // code that calls dismiss can close it.
        setCancelable(false);
        // Mode and VERIFY live in GlobalVariables rather than in this dialog, so both are reset
        // each time the view is built, which keeps a mode left by an earlier use from carrying
        // over.
        GlobalVariables.setMODE_LOGIN_REGISTER("LOGIN");
        GlobalVariables.setVERIFY("VALID");

        // The button starts disabled and is only enabled by onTextChanged. The colours come from
        // the dialog's own context, so a dialog the system recreates needs no setParentFragment.
        btnRegister.setBackground(getResources().getDrawable(R.drawable.disable_btn_login));
        btnRegister.setEnabled(false);
        btnRegister.setTextColor(ContextCompat.getColor(getContext(), R.color.colorDialog));
        return v;
    }

    @OnClick({R.id.btnLoginFacebook, R.id.btnLoginGoogle,
            R.id.tvLoginTab, R.id.tvSignUpTab, R.id.btnRegister})
    public void onClick(View view) {
        // Each case is keyed by an id that the binding class attached a click listener to; an id
        // with no case does nothing.
        switch (view.getId()) {
            case R.id.btnLoginFacebook: {
                loginWithFaceBook();
                break;
            }

            case R.id.btnLoginGoogle: {
                break;
            }

            // Switching tabs disables the button first and then calls onTextChanged, so whatever
            // is already typed is checked again under the new mode's rules.
            case R.id.tvLoginTab: {
                GlobalVariables.setMODE_LOGIN_REGISTER("LOGIN");
                btnRegister.setText(getString(R.string.btn_login));
                btnRegister.setEnabled(false);
                btnRegister.setBackground(getResources().getDrawable(R.drawable.disable_btn_login));
                // In LOGIN mode the confirm field is hidden and onTextChanged does not compare it.
                tvInputConfirmPswd.setVisibility(View.GONE);

                onTextChanged();
                break;
            }

            // Example: with a valid email and password "abc" but an empty confirm field, switching
            // here shows the mismatch error and leaves the button disabled, because "abc" and ""
            // differ.
            case R.id.tvSignUpTab: {
                GlobalVariables.setMODE_LOGIN_REGISTER("REGISTER");
                btnRegister.setText(getString(R.string.btn_sign_up));
                btnRegister.setEnabled(false);
                btnRegister.setBackground(getResources().getDrawable(R.drawable.disable_btn_login));
                tvInputConfirmPswd.setVisibility(View.VISIBLE);

                onTextChanged();
                break;
            }

            case R.id.btnRegister: {
                // The mode is read at click time rather than from the button text, so the tab last
                // clicked decides which interface method runs.
                if (TextUtils.equals(GlobalVariables.getMODE_LOGIN_REGISTER(), "REGISTER")) {
                    mFacebookGoogleInterface.register(Utils.getText(edtEmail),
                            Utils.getText(edtPassword));

                } else {
                    mFacebookGoogleInterface.login(Utils.getText(edtEmail),
                            Utils.getText(edtPassword));
                }
                break;
            }
        }
    }

    /**
     * Runs on every edit of the three fields and after each tab switch. The email check comes
     * first, and its error hides the password check. The button is disabled first and enabled
     * again only when the fields pass.
     */
    @OnTextChanged({R.id.edtEmail, R.id.edtPassword, R.id.edtConfirmPassword})
    protected void onTextChanged() {
        String email = Utils.getText(edtEmail);
        btnRegister.setBackground(getResources().getDrawable(R.drawable.disable_btn_login));
        btnRegister.setEnabled(false);
        btnRegister.setTextColor(ContextCompat.getColor(getContext(), R.color.colorDialog));

        if (TextUtils.equals(GlobalVariables.getMODE_LOGIN_REGISTER(), "REGISTER")) {
            // Patterns.EMAIL_ADDRESS must match the whole string, so an empty field fails as well.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                GlobalVariables.setVERIFY("INVALID");

                tvEmailError.setVisibility(View.VISIBLE);
                tvEmailError.setText(getResources().getString(R.string.error_email_valid));

            } else {
                tvEmailError.setVisibility(View.GONE);

                // Two empty fields count as equal and pass this check, so the non-empty tests
                // below are what keep the button off; with both empty the error is hidden yet the
                // button stays disabled.
                if (!TextUtils.equals(Utils.getText(edtPassword), Utils.getText(edtConfirmPassword))) {
                    GlobalVariables.setVERIFY("INVALID");

                    tvPswdError.setVisibility(View.VISIBLE);
                    tvPswdError.setText(getResources().getString(R.string.error_psw_pswd));

                } else {
                    tvPswdError.setVisibility(View.GONE);

                    // VERIFY has just been set to VALID, so whether the button turns on here
                    // depends only on both password fields being non-empty.
                    GlobalVariables.setVERIFY("VALID");
                    if (TextUtils.equals(GlobalVariables.getVERIFY(), "VALID")
                            && !Utils.isEmptyString(Utils.getText(edtPassword)) && !Utils.isEmptyString(Utils.getText(edtConfirmPassword))) {

                        btnRegister.setBackground(getResources().getDrawable(R.drawable.enable_btn_login));
                        btnRegister.setEnabled(true);
                        btnRegister.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
                    }
                }
            }

        } else {
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                GlobalVariables.setVERIFY("INVALID");

                tvEmailError.setVisibility(View.VISIBLE);
                tvEmailError.setText(getResources().getString(R.string.error_email_valid));

            } else {
                tvEmailError.setVisibility(View.GONE);

                // Login mode only requires a non-empty password; the confirm field is not
                // compared.
                if (TextUtils. equals(Utils.getText(edtPassword), "")) {
                    GlobalVariables.setVERIFY("INVALID");

                    tvPswdError.setVisibility(View.VISIBLE);
                    tvPswdError.setText(getResources().getString(R.string.error_psw_valid));

                } else {
                    tvPswdError.setVisibility(View.GONE);

                    GlobalVariables.setVERIFY("VALID");
                    if (TextUtils.equals(GlobalVariables.getVERIFY(), "VALID")
                            && !Utils.isEmptyString(Utils.getText(edtPassword))) {

                        btnRegister.setBackground(getResources().getDrawable(R.drawable.enable_btn_login));
                        btnRegister.setEnabled(true);
                        btnRegister.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
                    }
                }
            }
        }
    }

    private void loginWithFaceBook() {
        // Opening the Facebook login needs the activity from setParentFragment; it asks only for
        // the FacebookData.EMAIL permission.
        LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList(FacebookData.EMAIL));
        // The callback fires only when Application.getCallbackManager() receives the login
        // activity's result, so the host must forward activity results to that manager.
        LoginManager.getInstance().registerCallback(Application.getCallbackManager(), new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // On success the fresh access token authorises a request for the logged-in user's
                // own profile.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                generateJsonFacebook(object);
                            }
                        });

                Bundle parameters = new Bundle();
                // The request's parameters hold the same FacebookData.EMAIL constant under
                // FacebookData.FIELD that the permission request used.
                parameters.putString(FacebookData.FIELD, FacebookData.EMAIL);
                request.setParameters(parameters);
                // executeAsync returns at once; the JSON reaches generateJsonFacebook later
                // through onCompleted.
                request.executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
    }

    private void generateJsonFacebook(JSONObject object) {
        try {
            String email = object.getString("email");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the host to act on a submit; both methods get the raw text of the email and
     * password fields, never the confirm field.
     */
    public interface FacebookGoogleInterface {
        void register(String email, String password);

        void login(String email, String password);
    }

    /**
     * Call before the dialog's view is created. mContext is used for toasts, and mActivity hosts
     * the Facebook login.
     */
    public void setParentFragment(Context context, WelcomeActivity activity) {
        mActivity = activity;
        mContext = context;
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public void attachFacebookGoogleInterface(FacebookGoogleInterface interFace) {
        mFacebookGoogleInterface = interFace;
    }

    public void showError(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
