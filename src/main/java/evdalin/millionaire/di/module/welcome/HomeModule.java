/*
 * Dagger module that binds HomePresenter to a new HomePresenterImpl built from an injected
 * Context, WelcomeActivity and HomeModel plus the HomeView stored at construction.
 */
package evdalin.millionaire.di.module.welcome;

import android.content.Context;

import dagger.Provides;

import evdalin.millionaire.di.scope.FragmentScope;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.fragment.home.HomeFragment;
import evdalin.millionaire.view.fragment.home.HomeModel;
import evdalin.millionaire.view.fragment.home.HomePresenter;
import evdalin.millionaire.view.fragment.home.HomePresenterImpl;
import evdalin.millionaire.view.fragment.home.HomeView;

@dagger.Module
public class HomeModule {

    /**
     * Only the one-argument constructor sets this field; with the no-argument constructor it stays
     * null, and provideHomePresenter passes that null on.
     */
    private HomeView mView;
    private HomeFragment mFragment;

    public HomeModule(HomeView view) {
        this.mView = view;
    }

    public HomeModule() {
    }

    @Provides @FragmentScope
    HomePresenter provideHomePresenter(Context context, WelcomeActivity activity, HomeModel model) {
        return new HomePresenterImpl(context, activity, mView, model);
    }

}
