/*
 * Supplies the splash activity and its presenter to an activity-scoped component. The presenter is
 * built from the application Context, a SplashModel supplied elsewhere in the graph, and this same
 * activity as its view.
 */
package evdalin.millionaire.di.module.splash;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import evdalin.millionaire.di.scope.ActivityScope;
import evdalin.millionaire.view.activity.splash.SplashActivity;
import evdalin.millionaire.view.activity.splash.SplashModel;
import evdalin.millionaire.view.activity.splash.SplashPresenter;

/**
 * Module for the splash screen. The activity given here is also the view its presenter reports to.
 */
@Module
public class SplashModule {

    private SplashActivity mSplashActivity;

    public SplashModule(SplashActivity splashActivity) {
        this.mSplashActivity = splashActivity;
    }

    @Provides @ActivityScope
    SplashActivity provideSplashActivity() {
        return mSplashActivity;
    }

    @Provides @ActivityScope
    SplashPresenter provideSplashPresenter(Context context, SplashModel model) {
        // Activity scope keeps one presenter per component. The presenter reports to the stored
        // activity, the same object the method above provides.
        return new SplashPresenter(context, mSplashActivity, model);
    }
}
