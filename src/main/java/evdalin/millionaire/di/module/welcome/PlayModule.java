/*
 * Dagger module for the play screen, with each binding under @SubFragmentScope. It returns the
 * PlayView captured by its constructor, builds a PlayPresenterImpl around that view, creates the
 * three dialogs used during play, and obtains a rewarded video ad object from the Mobile Ads SDK
 * using the injected Context.
 */
package evdalin.millionaire.di.module.welcome;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import dagger.Provides;

import evdalin.millionaire.di.scope.SubFragmentScope;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.dialog.GameOverDialog;
import evdalin.millionaire.view.dialog.OptionAuthorDialog;
import evdalin.millionaire.view.dialog.OptionPeopleDialog;
import evdalin.millionaire.view.fragment.play.PlayModel;
import evdalin.millionaire.view.fragment.play.PlayPresenter;
import evdalin.millionaire.view.fragment.play.PlayPresenterImpl;
import evdalin.millionaire.view.fragment.play.PlayView;

@dagger.Module
public class PlayModule {

    /**
     * Set once by the only constructor; both providePlayView and providePlayPresenter return or
     * pass this same object.
     */
    private PlayView mView;

    public PlayModule(PlayView view) {
        mView = view;
    }

    /**
     * Exposes the view given at construction, so injections inside this scope receive exactly that
     * object.
     */
    @Provides @SubFragmentScope
    PlayView providePlayView() {
        return mView;
    }

    @Provides @SubFragmentScope
    PlayPresenter providePlayPresenter(Context context, WelcomeActivity activity, PlayModel model) {
        return new PlayPresenterImpl(context, activity, mView, model);
    }

    @Provides @SubFragmentScope
    GameOverDialog provideGameOverFragment() {
        return new GameOverDialog();
    }

    @Provides @SubFragmentScope
    OptionAuthorDialog provideOptionAuthorDialog() {
        return new OptionAuthorDialog();
    }

    @Provides @SubFragmentScope
    OptionPeopleDialog provideOptionPeopleDialog() {
        return new OptionPeopleDialog();
    }

    /**
     * MobileAds.getRewardedVideoAdInstance takes the injected Context; within one scoped component
     * the ad object is created at most once.
     */
    @Provides @SubFragmentScope
    RewardedVideoAd provideRewardedVideoAd(Context context) {
        return MobileAds.getRewardedVideoAdInstance(context);
    }

}
