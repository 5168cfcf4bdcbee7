/*
 * Dagger module for the score screen, with every binding under @SubFragmentScope. It returns the
 * ScoreView given at construction and builds a ScorePresenterImpl around it, creates three
 * dialogs, a progress dialog, a snackbar helper, a history fragment and two list adapters. Both
 * adapters start on empty ArrayLists. The WelcomeActivity stored in the field is not used by any
 * provider; each provider that needs an activity receives one from the graph.
 */
package evdalin.millionaire.di.module.welcome;

import android.app.ProgressDialog;
import android.content.Context;

import dagger.Provides;

import java.util.ArrayList;

import evdalin.millionaire.di.scope.SubFragmentScope;
import evdalin.millionaire.helper.SnackBarLayout;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.dialog.AdvertisementDialog;
import evdalin.millionaire.view.dialog.FacebookGoogleDialog;
import evdalin.millionaire.view.dialog.ProfileDialog;
import evdalin.millionaire.view.fragment.score.ScoreFragment;
import evdalin.millionaire.view.fragment.score.ScoreModel;
import evdalin.millionaire.view.fragment.score.ScorePresenter;
import evdalin.millionaire.view.fragment.score.ScorePresenterImpl;
import evdalin.millionaire.view.fragment.score.ScoreView;
import evdalin.millionaire.view.fragment.score.adapter.GameAdapter;
import evdalin.millionaire.view.fragment.score.adapter.ScoreAdapter;
import evdalin.millionaire.view.fragment.score.history.HistoryFragment;

@dagger.Module
public class ScoreModule {

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and both provideScoreView and provideScorePresenter pass that null on.
     */
    private ScoreView mView;
    private WelcomeActivity mActivity;

    public ScoreModule(WelcomeActivity activity, ScoreView scoreView) {
        this.mView = scoreView;
        this.mActivity = activity;
    }

    public ScoreModule(WelcomeActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Gives injections in this scope the same ScoreView object the module was built with.
     */
    @Provides @SubFragmentScope
    public ScoreView provideScoreView() {
        return mView;
    }

    @Provides @SubFragmentScope
    public ScorePresenter provideScorePresenter(Context context, WelcomeActivity activity,
                                                ScoreModel model) {
        return new ScorePresenterImpl(context, activity, mView, model);
    }

    @Provides @SubFragmentScope
    FacebookGoogleDialog provideFacebookGoogleDialog() {
        return new FacebookGoogleDialog();
    }

    @Provides @SubFragmentScope
    ProfileDialog provideProfileDialog() {
        return new ProfileDialog();
    }

    @Provides @SubFragmentScope
    AdvertisementDialog provideAdvertisementDialog() {
        return new AdvertisementDialog();
    }

    /**
     * The adapter begins with an empty list, so it shows no rows until data is put into it later.
     */
    @Provides @SubFragmentScope
    ScoreAdapter provideScoreAdapter(Context context) {
        return new ScoreAdapter(context, new ArrayList<>());
    }

    /**
     * Needs a ScoreFragment binding from the component in addition to the Context and activity;
     * like ScoreAdapter, it starts from a new empty list.
     */
    @Provides @SubFragmentScope
    GameAdapter provideGameAdapter(Context context, WelcomeActivity activity,
                                                ScoreFragment fragment) {
        return new GameAdapter(context, activity, fragment, new ArrayList<>());
    }

    /**
     * Built on the activity rather than the injected Context, because an Android dialog needs an
     * Activity window to be shown.
     */
    @Provides @SubFragmentScope
    ProgressDialog provideProgressDialog(WelcomeActivity activity) {
        return new ProgressDialog(activity);
    }

    @Provides @SubFragmentScope
    SnackBarLayout provideSnackBarLayout(Context context) {
        return new SnackBarLayout(context);
    }

    /**
     * Creates a new HistoryFragment with no arguments; the scope keeps one per scoped component
     * instance.
     */
    @Provides @SubFragmentScope
    HistoryFragment provideHistoryFragment() {
        return new HistoryFragment();
    }
}
