/*
 * Dagger subcomponent obtained from HomeComponent that injects ScoreFragment. It is the parent of
 * HistoryComponent, so history objects can use the score, home, welcome and app bindings.
 */
package evdalin.millionaire.di.component;

import dagger.Subcomponent;

import evdalin.millionaire.di.module.welcome.HistoryModule;
import evdalin.millionaire.di.module.welcome.ScoreModule;
import evdalin.millionaire.di.scope.SubFragmentScope;
import evdalin.millionaire.view.fragment.score.ScoreFragment;

@Subcomponent(modules = {ScoreModule.class})
@SubFragmentScope
public interface ScoreComponent {

    /**
     * Here we add all subcomponents inject of fragments
     */
    HistoryComponent plus(HistoryModule historyModule);

    ScoreFragment inject(ScoreFragment mScoreFragment);

}
