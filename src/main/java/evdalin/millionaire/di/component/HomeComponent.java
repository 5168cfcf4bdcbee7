/*
 * Fragment-scoped Dagger subcomponent created by WelcomeComponent that injects HomeFragment. It
 * also spawns the play and score subcomponents, which inherit its bindings along with those of the
 * activity and app graphs.
 */
package evdalin.millionaire.di.component;

import dagger.Subcomponent;

import evdalin.millionaire.di.module.welcome.HomeModule;
import evdalin.millionaire.di.module.welcome.PlayModule;
import evdalin.millionaire.di.module.welcome.ScoreModule;
import evdalin.millionaire.di.scope.FragmentScope;
import evdalin.millionaire.view.fragment.home.HomeFragment;

@Subcomponent(modules = {HomeModule.class})
@FragmentScope
public interface HomeComponent {

    /**
     * Here we add all subcomponents inject of fragments
     */
    PlayComponent plus(PlayModule playModule);

    ScoreComponent plus(ScoreModule scoreModule);

    HomeFragment inject(HomeFragment mHomeFragment);

}
