/*
 * Runs the configuration request at start and leaves for the welcome screen once it ends.
 * BaseActivity injects the fields through distributedDaggerComponents before initAttributes sends
 * the request, so the presenter exists by then. The result comes back through loadConfigureSuccess
 * or loadConfigureFailure, and both end in openWelcome.
 */
package evdalin.millionaire.view.activity.splash;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import evdalin.millionaire.R;
import evdalin.millionaire.app.Application;
import evdalin.millionaire.data.storage.entities.Configure;
import evdalin.millionaire.di.module.splash.SplashModule;
import evdalin.millionaire.view.activity.BaseActivity;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;

/**
 * Launcher. Loads the server configuration, then opens the welcome screen whether the load
 * succeeded or not.
 */
public class SplashActivity extends BaseActivity implements SplashView {

    @Inject Context mContext;
    @Inject SplashActivity mSplashActivity;
    @Inject SplashPresenter mSplashPresenter;

    private Disposable mDisposable;

    @Override
    public void distributedDaggerComponents() {
        // SplashModule is given this activity; the injected SplashActivity and Context fields are
        // resolved here.
        Application.getInstance()
                .getAppComponent()
                .plus(new SplashModule(this))
                .inject(this);
    }

    @Override
    protected void initAttributes() {
        // Nothing is shown until the presenter answers through one of the load callbacks.
        mSplashPresenter.getAllConfigurations();
    }

    @Override
    protected void initViews() {
        // The layout is a plain background: there is nothing to set up.
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    public void loadConfigureSuccess(Configure configure) {
        // The configuration is not used on this screen.
        openWelcome();
    }

    @Override
    public void loadConfigureFailure(String errorMsg) {
        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
        openWelcome();
    }

    @Override
    public void setDisposable(Disposable disposable) {
        // Only one request is held; a new one disposes the previous one.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = disposable;
    }

    private void openWelcome() {
        startActivity(new Intent(mSplashActivity, WelcomeActivity.class));
        // Finishing keeps back on the welcome screen from returning to the splash screen.
        finish();
    }
}
