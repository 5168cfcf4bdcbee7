package evdalin.millionaire.app;

import android.provider.Settings;

import com.facebook.FacebookSdk;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import evdalin.millionaire.R;

/**
 * The host's own set-up, which Robolectric uses in place of Application: each R.raw sound gets the
 * length of its WAV file (the host decodes no sound), the device has an ANDROID_ID as a real one
 * does, and the Facebook SDK stays off the network.
 */
public class TestApplication extends Application {
    public static final String DEVICE_ID = "host-device-1";
    private static final int WAV_HEADER = 44;
    private static final int BYTE_RATE_OFFSET = 28;

    @Override
    public void onCreate() {
        Map<DataSource, Integer> lengths = new HashMap<>();
        for (Field sound : R.raw.class.getFields()) {
            try {
                int id = sound.getInt(null);
                lengths.put(DataSource.toDataSource("android.resource://" + getPackageName() + "/" + id), wavLengthMs(id));
            } catch (IllegalAccessException | IOException e) {
                throw new IllegalStateException(sound.getName(), e);
            }
        }
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(lengths.get(dataSource), 0));
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        FacebookSdk.setExecutor(runnable -> { });
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        super.onCreate();
    }

    private int wavLengthMs(int id) throws IOException {
        try (InputStream in = getResources().openRawResource(id)) {
            byte[] wav = new DataInputStream(in).readAllBytes();
            int byteRate = (wav[BYTE_RATE_OFFSET] & 0xff) | (wav[BYTE_RATE_OFFSET + 1] & 0xff) << 8
                    | (wav[BYTE_RATE_OFFSET + 2] & 0xff) << 16 | (wav[BYTE_RATE_OFFSET + 3] & 0xff) << 24;
            return (int) ((wav.length - WAV_HEADER) * 1000L / byteRate);
        }
    }
}
