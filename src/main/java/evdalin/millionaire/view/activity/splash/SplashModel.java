package evdalin.millionaire.view.activity.splash;

/**
 * Model for the splash screen: loads the server configuration and reports through the attached
 * presenter.
 */
public interface SplashModel {

    void attachPresenter(SplashPresenter presenter);

    void getAllConfigurations();
}
