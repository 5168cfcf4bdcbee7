/*
 * Innermost Dagger subcomponent, under history scope, created by ScoreComponent. Its inject method
 * fills a HistoryFragment's members and returns that same instance.
 */
package evdalin.millionaire.di.component;

import dagger.Subcomponent;

import evdalin.millionaire.di.module.welcome.HistoryModule;
import evdalin.millionaire.di.scope.HistoryScope;
import evdalin.millionaire.view.fragment.score.history.HistoryFragment;

@Subcomponent(modules = {HistoryModule.class})
@HistoryScope
public interface HistoryComponent {

    HistoryFragment inject(HistoryFragment mHistoryFragment);

}
