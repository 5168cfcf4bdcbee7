/*
 * Activity-scoped Dagger subcomponent built by AppComponent with a SplashModule to inject
 * SplashActivity. Activity-scoped bindings are shared only within one instance of this component.
 */
package evdalin.millionaire.di.component;

import dagger.Subcomponent;

import evdalin.millionaire.di.module.splash.SplashModule;
import evdalin.millionaire.di.scope.ActivityScope;
import evdalin.millionaire.view.activity.splash.SplashActivity;

@Subcomponent(modules = {SplashModule.class})
@ActivityScope
public interface SplashComponent {

    SplashActivity inject(SplashActivity splashActivity);

}
