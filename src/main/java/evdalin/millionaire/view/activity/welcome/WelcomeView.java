package evdalin.millionaire.view.activity.welcome;

import io.reactivex.disposables.Disposable;

/**
 * Welcome screen view contract: it holds the request Disposable and hears whether this device was
 * registered with the server.
 */
public interface WelcomeView {

    void setDisposable(Disposable disposable);

    void updateStatusDeviceSuccess();

    void updateStatusDeviceFailure();
}
