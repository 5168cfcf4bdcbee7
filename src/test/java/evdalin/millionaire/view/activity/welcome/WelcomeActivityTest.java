package evdalin.millionaire.view.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import evdalin.millionaire.AppHost;
import evdalin.millionaire.R;
import evdalin.millionaire.app.TestApplication;
import evdalin.millionaire.data.storage.entities.Device;
import evdalin.millionaire.view.fragment.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /** The length of res/raw/audio.wav. */
    private static final long WELCOME_CLIP_MS = 8000;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void storesThisDeviceOpensTheGuideAndShowsHomeWhenTheClipEnds() {
        long start = SystemClock.uptimeMillis();
        // Only create runs here, so the drawer listener is attached before start, resume and
        // visible run.
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).create();
        WelcomeActivity activity = controller.get();
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        View drawer = activity.findViewById(R.id.drawer);
        long[] drawerMoved = new long[1];
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                // Only the first move into SETTLING is recorded, in milliseconds since the test
                // began. Home must not yet be shown at that moment.
                if (newState == DrawerLayout.STATE_SETTLING && drawerMoved[0] == 0) {
                    drawerMoved[0] = SystemClock.uptimeMillis() - start;
                    assertFalse(homeShown(activity));
                }
            }
        });

        controller.start().resume().visible();
        // The device-update toast marks the point where this device's row has been handled.
        AppHost.idleUntil(() -> ShadowToast.showedToast(activity.getString(R.string.str_update_device)));
        // Allows up to 10,000 ms of app time for home to show.
        AppHost.runUntil(() -> homeShown(activity), 10_000);

        // The drawer must start moving at or after 5500 ms and before the clip ends at 8000 ms.
        // Home may appear only after at least 8000 ms have passed.
        assertTrue(drawerMoved[0] >= 5500 && drawerMoved[0] < WELCOME_CLIP_MS);
        assertTrue(SystemClock.uptimeMillis() - start >= WELCOME_CLIP_MS);
        // By the time home shows, the drawer is closed again.
        assertFalse(drawerLayout.isDrawerOpen(drawer));
        // Rows are keyed by the ANDROID_ID that TestApplication sets, and exactly one row must
        // exist.
        List<Device> rows = AppHost.database().getDeviceDAO().getDeviceFromDB(TestApplication.DEVICE_ID).blockingGet();
        assertEquals(1, rows.size());
    }

    @Test
    public void theScreenStaysFullWithTheLightBars() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Masking checks only these three bits; other flags may also be set.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
                flags & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
    }

    @Test
    public void afterARotationTheClipEndsWithOneHomeScreenAndTheOldPlayerReleased() throws Exception {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Waits for the first clip to finish before the activity is recreated.
        AppHost.runUntil(() -> homeShown(controller.get()), 10_000);
        // The player is read by reflection from the private field mMediaPlayer, so renaming that
        // field breaks this test.
        Field player = WelcomeActivity.class.getDeclaredField("mMediaPlayer");
        player.setAccessible(true);
        MediaPlayer firstPlayer = (MediaPlayer) player.get(controller.get());

        controller.recreate();
        // After recreate, the same field on the new activity holds the second player.
        MediaPlayer secondPlayer = (MediaPlayer) player.get(controller.get());
        AppHost.runUntil(() -> shadowOf(secondPlayer).getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED, 10_000);
        // Runs work posted after playback completed, so a duplicate HomeFragment added by that
        // work would be counted.
        shadowOf(Looper.getMainLooper()).idle();

        // END is the shadow's state for a released player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstPlayer).getState());
        assertEquals(1, homeScreens(controller.get()));
    }

    private static boolean homeShown(WelcomeActivity activity) {
        return homeScreens(activity) > 0;
    }

    private static int homeScreens(WelcomeActivity activity) {
        int count = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Counts every added HomeFragment, visible or not, so a second one hidden behind the
            // first still raises the count.
            if (fragment instanceof HomeFragment && fragment.isAdded()) {
                count++;
            }
        }
        return count;
    }
}
