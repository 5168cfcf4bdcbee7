/*
 * Activity-scoped Dagger subcomponent built by AppComponent that combines WelcomeModule and
 * FragmentModule and injects WelcomeActivity. It also creates HomeComponent, which starts the
 * fragment chain.
 */
package evdalin.millionaire.di.component;

import dagger.Subcomponent;

import evdalin.millionaire.di.module.welcome.FragmentModule;
import evdalin.millionaire.di.module.welcome.HomeModule;
import evdalin.millionaire.di.module.welcome.WelcomeModule;
import evdalin.millionaire.di.scope.ActivityScope;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;

@Subcomponent(modules = {WelcomeModule.class, FragmentModule.class})
@ActivityScope
public interface WelcomeComponent {

    // Bindings from both modules here are visible to HomeComponent and all of its descendants.
    HomeComponent plus(HomeModule homeModule);

    WelcomeActivity inject(WelcomeActivity welcomeActivity);

}
