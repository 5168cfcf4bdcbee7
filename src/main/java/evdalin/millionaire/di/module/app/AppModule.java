package evdalin.millionaire.di.module.app;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import evdalin.millionaire.helper.DownloadImage;

/**
 * Application-wide bindings. The Context handed out is the one given to the constructor, the
 * application itself, so it outlives every screen.
 */
@Module
public class AppModule {

    private Context mContext;

    public AppModule(Context context) {
        this.mContext = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mContext;
    }

    @Provides
    @Singleton
    DownloadImage provideDownloadImage() {
        return new DownloadImage();
    }
}
