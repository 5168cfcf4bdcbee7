package evdalin.millionaire;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import evdalin.millionaire.view.activity.splash.SplashActivity;
import evdalin.millionaire.view.fragment.home.HomeFragment;
import gameserver.GameServer;

/**
 * The app's start, run by hand (README): the server stand-in on a free port, the base URL setting
 * pointed at it, then the launcher under Robolectric with the main looper and app time running
 * until the home screen shows and the question bank is in. Prints each screen, each toast and the
 * size of the local question bank. Not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private int toastsSeen;

    @Test
    public void start() throws Exception {
        GameServer server = AppHost.start();
        System.out.println("server stand-in: " + server.baseUrl());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        long end = SystemClock.uptimeMillis() + 60_000;
        int questions = 0;
        while (SystemClock.uptimeMillis() < end && !(homeShown(screen) && questions > 0)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
            printNewToast();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                System.out.println("screen: " + screen.getClass().getSimpleName());
            }
            questions = AppHost.database().getMillionaireDAO().getAll().blockingGet().size();
        }
        System.out.println(homeShown(screen) ? "screen: HomeFragment" : "home screen not reached");
        System.out.println("local question bank: " + questions + " questions");
    }

    private void printNewToast() {
        if (ShadowToast.shownToastCount() == toastsSeen) {
            return;
        }
        toastsSeen = ShadowToast.shownToastCount();
        Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            text = ((TextView) toast.getView().findViewById(R.id.custom_toast_message)).getText().toString();
        }
        System.out.println("toast: " + text);
    }

    private static boolean homeShown(Activity screen) {
        if (screen instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HomeFragment && fragment.isVisible()) {
                    return true;
                }
            }
        }
        return false;
    }
}
