/*
 * Dagger module that only keeps the WelcomeActivity and HistoryFragment passed to its constructor;
 * it declares no @Provides methods, so it contributes no bindings by itself.
 */
package evdalin.millionaire.di.module.welcome;

import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.fragment.score.history.HistoryFragment;

@dagger.Module
public class HistoryModule {

    private WelcomeActivity mActivity;
    private HistoryFragment mHistoryFragment;

    public HistoryModule(WelcomeActivity activity, HistoryFragment fragment) {
        this.mActivity = activity;
        this.mHistoryFragment = fragment;
    }

}
