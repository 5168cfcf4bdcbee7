package evdalin.millionaire.view.activity.welcome;

import io.reactivex.disposables.Disposable;

/**
 * Links WelcomeView and WelcomeModel. Each callback is forwarded unchanged to the view.
 */
public class WelcomePresenterImpl implements WelcomePresenter {
    private WelcomeView mWelcomeView;
    private WelcomeModel mWelcomeModel;

    public WelcomePresenterImpl(WelcomeView welcomeView, WelcomeModel welcomeModel) {
        this.mWelcomeView = welcomeView;
        this.mWelcomeModel = welcomeModel;
        // The model is shared by the whole app, so the newest presenter takes over its callbacks.
        this.mWelcomeModel.attachPresenter(this);
    }

    @Override
    public void updateDeviceID() {
        mWelcomeModel.updateDeviceID();
    }

    @Override
    public void setDisposable(Disposable disposable) {
        mWelcomeView.setDisposable(disposable);
    }

    @Override
    public void updateStatusDeviceSuccess() {
        mWelcomeView.updateStatusDeviceSuccess();
    }

    @Override
    public void updateStatusDeviceFailure() {
        mWelcomeView.updateStatusDeviceFailure();
    }
}
