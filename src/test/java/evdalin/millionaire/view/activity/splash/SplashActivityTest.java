package evdalin.millionaire.view.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evdalin.millionaire.AppHost;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void launcherKeepsTheConfiguredVersionsAndOpensWelcome() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polls for, so the check below
        // can read that intent once idleUntil returns.
        AppHost.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        assertEquals(WelcomeActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("1.0", AppHost.session().getMinimumVersion());
        assertEquals("1.2", AppHost.session().getLatestVersion());
    }
}
