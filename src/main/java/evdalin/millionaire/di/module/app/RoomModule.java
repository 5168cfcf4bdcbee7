/*
 * Supplies the app's Room database, its three DAOs, a DisposableManager and the screen models to a
 * Dagger graph. The constructor builds the database once, and every DAO provider reads from that
 * one instance, so all DAOs share the same database. The model providers take their DAOs and the
 * VogoApiService as parameters, letting Dagger resolve them from the graph. The splash and home
 * models get the context stored at construction, while the play, score and welcome models take an
 * injected Context.
 */
package evdalin.millionaire.di.module.app;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import evdalin.millionaire.app.Application;
import evdalin.millionaire.data.AppDatabase;
import evdalin.millionaire.data.storage.dao.DeviceDAO;
import evdalin.millionaire.data.storage.dao.MillionaireDAO;
import evdalin.millionaire.data.storage.dao.UserDAO;
import evdalin.millionaire.service.connect.VogoApiService;
import evdalin.millionaire.service.connect.rx.DisposableManager;
import evdalin.millionaire.view.activity.splash.SplashModel;
import evdalin.millionaire.view.activity.splash.SplashModelImpl;
import evdalin.millionaire.view.activity.welcome.WelcomeModel;
import evdalin.millionaire.view.activity.welcome.WelcomeModelImpl;
import evdalin.millionaire.view.fragment.home.HomeModel;
import evdalin.millionaire.view.fragment.home.HomeModelImpl;
import evdalin.millionaire.view.fragment.play.PlayModel;
import evdalin.millionaire.view.fragment.play.PlayModelImpl;
import evdalin.millionaire.view.fragment.score.ScoreModel;
import evdalin.millionaire.view.fragment.score.ScoreModelImpl;

@Module
public class RoomModule {

    private AppDatabase mAppDatabase;
    private Context mContext;
    private Application mApplication;


    public RoomModule(Application application, Context context) {
        mApplication = application;
        mContext = context;
        // Built eagerly with the file name "millionaire". An installed database at schema version
        // 3 is upgraded to 5 through MIGRATION_3_5, and Room throws when it opens a database whose
        // installed version has no migration path.
        mAppDatabase = Room.databaseBuilder(application, AppDatabase.class, "millionaire")
                .addMigrations(MIGRATION_3_5)
                .build();
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    AppDatabase provideAppDatabase(){
        return mAppDatabase;
    }

    @Provides
    @Singleton
    DisposableManager provideDisposableManager() {
        // Makes a new DisposableManager on each call; one shared instance depends on the
        // @Singleton scope applied by the component.
        return new DisposableManager();
    }

    @Provides
    @Singleton
    MillionaireDAO provideMillionaireDAO() {
        return mAppDatabase.getMillionaireDAO();
    }

    @Provides
    @Singleton
    DeviceDAO provideDeviceDAO(){
        return mAppDatabase.getDeviceDAO();
    }

    @Provides
    @Singleton
    UserDAO provideUserDAO(){
        return mAppDatabase.getUserDAO();
    }

    @Provides
    @Singleton
    SplashModel provideSplashModel(VogoApiService api) {
        return new SplashModelImpl(mContext, api);
    }

    @Provides
    @Singleton
    HomeModel provideHomeModel(MillionaireDAO dao, VogoApiService api) {
        return new HomeModelImpl(mContext, dao, api);
    }

    @Provides
    @Singleton
    PlayModel providePlayModel(Context context, MillionaireDAO dao, VogoApiService api, DeviceDAO deviceDAO) {
        return new PlayModelImpl(context, dao, api, deviceDAO);
    }

    @Provides
    @Singleton
    ScoreModel provideScoreModel(Context context, VogoApiService api, UserDAO dao) {
        return new ScoreModelImpl(context, api,dao);
    }

    @Provides
    @Singleton
    WelcomeModel provideWelcomeModel(Context context, VogoApiService api, DeviceDAO dao) {
        return new WelcomeModelImpl(context, api, dao);
    }



    /**
     * Room runs this in one step when the installed database is at version 3 and version 5 is
     * requested.
     */
    static final Migration MIGRATION_3_5 = new Migration(3, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Creates the user table with an integer primary key id and nullable text columns. The
            // names and types must match the entity Room maps to this table, or Room's schema
            // check fails when the migrated database opens.
            database.execSQL("CREATE TABLE 'user' ('id' INTEGER NOT NULL, 'email' TEXT, 'password' TEXT, 'full_name' TEXT, 'address' TEXT," +
                    " 'avatar' TEXT, 'birthday' TEXT, 'gender' TEXT, 'deviceID' TEXT, PRIMARY KEY('id'))");

        }
    };
}
