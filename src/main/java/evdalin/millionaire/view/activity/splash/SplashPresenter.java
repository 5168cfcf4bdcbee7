/*
 * Passes the view's request to the model and the model's results back to the view. The constructor
 * attaches this presenter to the model, so the model reports to the presenter built last.
 */
package evdalin.millionaire.view.activity.splash;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import evdalin.millionaire.data.SessionManager;
import evdalin.millionaire.data.storage.entities.Configure;

/**
 * Links SplashView and SplashModel. A loaded configuration's versions are kept in SessionManager
 * before the view hears of it.
 */
public class SplashPresenter {
    private Context mContext;
    private SplashView mSplashView;
    private SplashModel mSplashModel;

    public SplashPresenter(Context context, SplashView splashView, SplashModel splashModel) {
        this.mContext = context;
        this.mSplashView = splashView;
        this.mSplashModel = splashModel;
        // Without this, the model has no presenter to report to when getAllConfigurations runs.
        this.mSplashModel.attachPresenter(this);
    }

    public void getAllConfigurations() {
        mSplashModel.getAllConfigurations();
    }

    public void setDisposable(Disposable disposable) {
        mSplashView.setDisposable(disposable);
    }

    public void loadConfigureSuccess(Configure configure) {
        // The versions are saved before the view is told, so anything its callback starts can
        // already read them.
        SessionManager sessionManager = SessionManager.getInstance(mContext);
        sessionManager.setMinimumVersion(configure.getMinimumVersion());
        sessionManager.setLatestVersion(configure.getNewestVersion());
        mSplashView.loadConfigureSuccess(configure);
    }

    public void loadConfigureFailure(String errorMsg) {
        mSplashView.loadConfigureFailure(errorMsg);
    }
}
