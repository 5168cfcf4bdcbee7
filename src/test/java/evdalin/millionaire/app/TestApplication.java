package evdalin.millionaire.app;

import com.facebook.FacebookSdk;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import evdalin.millionaire.R;

/**
 * The host's own set-up, which Robolectric uses in place of Application: every sound gets a
 * length (the welcome clip outlasts the guide drawer's 5.5 s), and the Facebook SDK stays off the
 * network.
 */
public class TestApplication extends Application {
    public static final int SOUND_MS = 1000;
    public static final int WELCOME_CLIP_MS = 8000;

    @Override
    public void onCreate() {
        DataSource welcomeClip = DataSource.toDataSource("android.resource://" + getPackageName() + "/" + R.raw.audio);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource ->
                new ShadowMediaPlayer.MediaInfo(welcomeClip.equals(dataSource) ? WELCOME_CLIP_MS : SOUND_MS, 0));
        FacebookSdk.setExecutor(runnable -> { });
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        super.onCreate();
    }
}
