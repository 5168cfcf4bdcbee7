package evdalin.millionaire.app;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;

import evdalin.millionaire.di.component.AppComponent;
import evdalin.millionaire.di.component.DaggerAppComponent;
import evdalin.millionaire.di.module.app.AppModule;
import evdalin.millionaire.di.module.app.RoomModule;
import evdalin.millionaire.service.connect.FactoryModule;

/**
 * The manifest's application. It builds the root Dagger graph once and keeps the activity and the
 * Facebook CallbackManager that the welcome screen hands over.
 */
public class Application extends android.app.Application {

    private static Application mInstance;
    private static Activity mCurrentActivity;
    private static CallbackManager mCallbackManager;

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        // The SDK's own start-up provider is not part of this app, so it is initialised here,
        // before any screen inflates a login button.
        FacebookSdk.sdkInitialize(this);

        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .roomModule(new RoomModule(this, this))
                .factoryModule(new FactoryModule(this))
                .build();
    }

    public static Application getInstance() {
        return mInstance;
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    public static void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
    }

    public static void setCallbackManager(CallbackManager callbackManager) {
        mCallbackManager = callbackManager;
    }

    public static CallbackManager getCallbackManager() {
        return mCallbackManager;
    }
}
