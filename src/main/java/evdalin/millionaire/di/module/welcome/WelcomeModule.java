/*
 * Declares the welcome screen's bindings, all in ActivityScope: the activity itself, its
 * presenter, a CustomToast and a Facebook CallbackManager. The constructor stores the activity
 * and, optionally, a WelcomeView. The provide methods read these stored values when the graph
 * builds those objects.
 */
package evdalin.millionaire.di.module.welcome;

import android.content.Context;

import com.facebook.CallbackManager;

import dagger.Module;
import dagger.Provides;

import evdalin.millionaire.di.scope.ActivityScope;
import evdalin.millionaire.helper.custom.CustomToast;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.activity.welcome.WelcomeModel;
import evdalin.millionaire.view.activity.welcome.WelcomePresenter;
import evdalin.millionaire.view.activity.welcome.WelcomePresenterImpl;
import evdalin.millionaire.view.activity.welcome.WelcomeView;

@Module
public class WelcomeModule {

    private WelcomeActivity mActivity;
    private WelcomeView mWelcomeView;

    public WelcomeModule(WelcomeActivity mActivity, WelcomeView mWelcomeView) {
        this.mActivity = mActivity;
        this.mWelcomeView = mWelcomeView;
    }

    /**
     * With this constructor mWelcomeView stays null, so provideWelcomePresenter passes null to
     * WelcomePresenterImpl.
     */
    public WelcomeModule(WelcomeActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Provides @ActivityScope
    WelcomeActivity provideWelcomeActivity(){
        return mActivity;
    }

    /**
     * The WelcomeModel argument comes from elsewhere in the graph, and the view is the one given
     * to the constructor.
     */
    @Provides @ActivityScope
    WelcomePresenter provideWelcomePresenter(WelcomeModel model){
        return new WelcomePresenterImpl(mWelcomeView, model);
    }

    @Provides @ActivityScope
    CustomToast provideCustomToast(Context context){
        return new CustomToast(context, mActivity);
    }

    @Provides @ActivityScope
    CallbackManager provideCallbackManager() {return CallbackManager.Factory.create();}
}
