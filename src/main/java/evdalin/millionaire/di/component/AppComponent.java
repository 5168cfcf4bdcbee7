/*
 * Singleton-scoped root Dagger graph that combines the app, Room and factory modules. It is the
 * entry point from which each activity's subcomponent is created.
 */
package evdalin.millionaire.di.component;

import dagger.Component;

import javax.inject.Singleton;

import evdalin.millionaire.di.module.app.AppModule;
import evdalin.millionaire.di.module.app.RoomModule;
import evdalin.millionaire.di.module.splash.SplashModule;
import evdalin.millionaire.di.module.welcome.WelcomeModule;
import evdalin.millionaire.service.connect.FactoryModule;

@Singleton
@Component(modules = {
        AppModule.class,
        RoomModule.class,
        FactoryModule.class
})
public interface AppComponent {

    /**
     * Here we add all subcomponents inject of activities
     */
    SplashComponent plus(SplashModule splashModule);

    // Each plus call builds a fresh subcomponent that sees every binding of these modules in
    // addition to its own module.
    WelcomeComponent plus(WelcomeModule welcomeModule);

}
