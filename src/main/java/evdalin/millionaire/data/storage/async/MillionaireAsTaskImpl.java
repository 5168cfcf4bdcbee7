/*
 * Implements MillionaireAsTask and carries Dagger's @Module annotation. The two attach methods
 * store their arguments in static fields that the load and save methods can read, so attaching
 * happens before those calls.
 */
package evdalin.millionaire.data.storage.async;

import android.content.Context;

import java.util.List;

import dagger.Module;
import evdalin.millionaire.data.storage.dao.MillionaireDAO;
import evdalin.millionaire.data.storage.entities.Millionaire;
import evdalin.millionaire.view.activity.splash.SplashPresenter;

@Module
public class MillionaireAsTaskImpl implements MillionaireAsTask {
    /**
     * These fields are static, so every instance shares one context, DAO and presenter, and the
     * latest attach call from any instance replaces them for all.
     */
    private static Context mContext;
    private static MillionaireDAO mMillionaireDAO;
    private static SplashPresenter mPresenter;

    @Override
    public void getMillionaire() {

    }

    @Override
    public void saveMillionaires(List<Millionaire> millionaires) {

    }

    @Override
    public void attachDAO(Context context, MillionaireDAO millionaireDAO) {
        this.mContext = context;
        this.mMillionaireDAO = millionaireDAO;
    }

    @Override
    public void attachPresenter(SplashPresenter splashPresenter) {
        this.mPresenter = splashPresenter;
    }

}
