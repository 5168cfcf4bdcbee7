package evdalin.millionaire.di.module.welcome;

import dagger.Module;
import dagger.Provides;

import evdalin.millionaire.di.scope.ActivityScope;
import evdalin.millionaire.view.fragment.home.HomeFragment;
import evdalin.millionaire.view.fragment.play.PlayFragment;
import evdalin.millionaire.view.fragment.score.ScoreFragment;

/**
 * The welcome screen's fragments. Scoped to the activity, so the activity and the home fragment
 * are handed the same instances.
 */
@Module
public class FragmentModule {

    @Provides @ActivityScope
    HomeFragment provideHomeFragment() {
        return new HomeFragment();
    }

    @Provides @ActivityScope
    PlayFragment providePlayFragment() {
        return new PlayFragment();
    }

    @Provides @ActivityScope
    ScoreFragment provideScoreFragment() {
        return new ScoreFragment();
    }
}
