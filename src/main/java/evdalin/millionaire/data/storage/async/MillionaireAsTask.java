/*
 * Contract for loading and saving Millionaire records, with setup methods that hand an
 * implementation a Context and MillionaireDAO for storage and a SplashPresenter to report to.
 */
package evdalin.millionaire.data.storage.async;

import android.content.Context;

import java.util.List;

import evdalin.millionaire.data.storage.dao.MillionaireDAO;
import evdalin.millionaire.data.storage.entities.Millionaire;
import evdalin.millionaire.view.activity.splash.SplashPresenter;

public interface MillionaireAsTask {
    void getMillionaire();

    void saveMillionaires(List<Millionaire> millionaires);

    void attachDAO( Context context, MillionaireDAO millionaireDAO);

    void attachPresenter(SplashPresenter splashPresenter);
}
