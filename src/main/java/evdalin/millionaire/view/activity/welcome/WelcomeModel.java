/*
 * Model contract: linked to a WelcomePresenterImpl, then asked to update the device ID.
 */
package evdalin.millionaire.view.activity.welcome;

public interface WelcomeModel {

    void attachPresenter(WelcomePresenterImpl presenter);

    void updateDeviceID();
}
