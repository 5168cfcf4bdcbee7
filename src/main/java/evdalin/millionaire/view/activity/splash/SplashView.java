/*
 * Splash view callbacks: a loaded Configure, an error message, or a subscription to keep.
 */
package evdalin.millionaire.view.activity.splash;

import io.reactivex.disposables.Disposable;

import evdalin.millionaire.data.storage.entities.Configure;

public interface SplashView {

    void loadConfigureSuccess(Configure configure);

    void loadConfigureFailure(String errorMsg);

    void setDisposable(Disposable disposable);
}
