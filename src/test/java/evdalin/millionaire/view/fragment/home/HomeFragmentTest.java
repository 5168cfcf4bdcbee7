package evdalin.millionaire.view.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import evdalin.millionaire.AppHost;
import evdalin.millionaire.R;
import evdalin.millionaire.data.AppDatabase;
import evdalin.millionaire.data.storage.entities.Millionaire;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;

/** Question sync: the home screen brings the server's question bank into the local table. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /** The stand-in's bank: 15 levels, three questions each; question 2 is flagged as updated. */
    private static final int BANK_SIZE = 45;
    private AppDatabase database;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        database = AppHost.database();
    }

    @Test
    public void anEmptyTableReceivesTheWholeBank() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();

        AppHost.runUntil(() -> localQuestions().size() == BANK_SIZE, 20_000);
    }

    @Test
    public void aTableHoldingTheFirstQuestionsGetsTheRestAndTheFlaggedUpdates() throws Exception {
        List<Millionaire> firstTen = new ArrayList<>();
        for (int id = 1; id <= 10; id++) {
            firstTen.add(new Millionaire(id, "old " + id, "A", "B", "C", "D", "A", "en", (id + 2) / 3, 0));
        }
        Executors.newSingleThreadExecutor().submit(() -> database.getMillionaireDAO().saveAll(firstTen)).get();

        Robolectric.buildActivity(WelcomeActivity.class).setup();

        AppHost.runUntil(() -> localQuestions().size() == BANK_SIZE
                && !localQuestions().get(1).getMillionaireQuestion().startsWith("old"), 20_000);
        assertEquals("old 1", localQuestions().get(0).getMillionaireQuestion());
    }

    @Test
    public void offlineTheHomeScreenSaysThereIsNoConnection() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Robolectric.buildActivity(WelcomeActivity.class).setup();

        AppHost.runUntil(() -> ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.no_internet_connection)), 10_000);
        assertEquals(0, localQuestions().size());
    }

    private List<Millionaire> localQuestions() {
        return database.getMillionaireDAO().getAll().blockingGet();
    }
}
