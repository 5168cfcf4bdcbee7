/*
 * Checks how FCMService turns incoming push messages into posted notifications. setUp marks the
 * app's process as foreground through the shadow ActivityManager and routes HTTPS through a
 * loopback proxy. tearDown clears those proxy properties so they do not carry into later tests.
 * Each test builds the service with Robolectric, calls onMessageReceived directly with a
 * RemoteMessage, and reads what the shadow NotificationManager recorded.
 */
package evdalin.millionaire.service.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evdalin.millionaire.view.activity.welcome.WelcomeActivity;

@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {
    private NotificationManager notifications;

    @Before
    public void setUp() {
        // The service fetches a picture from a remote host: a closed loopback proxy keeps that call here.
        System.setProperty("https.proxyHost", "127.0.0.1");
        // A proxy on loopback port 9 makes the picture fetch fail locally instead of waiting on a
        // remote host.
        System.setProperty("https.proxyPort", "9");
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo inFront = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, new String[] {app.getPackageName()});
        // Foreground importance for the app's own process; the shadow ActivityManager reports this
        // single-entry list as the running processes.
        inFront.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(inFront));
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    @Test
    public void aNotificationMessagePostsOneThatOpensWelcomeAndADataOnlyMessageNone() {
        FCMService service = Robolectric.buildService(FCMService.class).create().get();

        service.onMessageReceived(new RemoteMessage(null, Collections.singletonMap("k", "v")));
        // A data-only message, one with no notification part, must post nothing.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("New questions", "Ten more questions"), Collections.emptyMap()));
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("New questions", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten more questions", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        // The content intent is a PendingIntent. Its shadow keeps the wrapped Intent, whose
        // component must name WelcomeActivity.
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aNotificationWithATitleAndNoBodyIsPosted() {
        FCMService service = Robolectric.buildService(FCMService.class).create().get();

        // A null body must not stop the notification from being posted with its title.
        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("New questions", null), Collections.emptyMap()));
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("New questions", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
    }
}
