/*
 * Dagger subcomponent obtained from HomeComponent that injects PlayFragment using PlayModule plus
 * every binding of its ancestor components.
 */
package evdalin.millionaire.di.component;

import dagger.Subcomponent;

import evdalin.millionaire.di.module.welcome.PlayModule;
import evdalin.millionaire.di.scope.SubFragmentScope;
import evdalin.millionaire.view.fragment.play.PlayFragment;

@Subcomponent(modules = {PlayModule.class})
@SubFragmentScope
public interface PlayComponent {

    PlayFragment inject(PlayFragment mPlayFragment);

}
