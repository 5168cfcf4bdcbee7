package evdalin.millionaire.view.activity.welcome;

import io.reactivex.disposables.Disposable;

/**
 * Presenter contract for the welcome screen. The model reports through it, and it relays to the
 * view.
 */
public interface WelcomePresenter {
    /**
     * Function register this device with the server and keep its data locally
     */
    void updateDeviceID();

    void setDisposable(Disposable disposable);

    void updateStatusDeviceSuccess();

    void updateStatusDeviceFailure();
}
