package evdalin.millionaire.view.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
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
    /** A server of the test's own, for answers the stand-in does not give; stopped after the test. */
    private HttpServer ownServer;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        database = AppHost.database();
    }

    @After
    public void tearDown() {
        if (ownServer != null) {
            ownServer.stop(0);
        }
    }

    @Test
    public void anEmptyTableReceivesTheWholeBank() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();

        // Passes once all 45 questions are stored, and fails if 20,000 ms of app time pass first.
        AppHost.runUntil(() -> localQuestions().size() == BANK_SIZE, 20_000);
    }

    @Test
    public void aTableHoldingTheFirstQuestionsGetsTheRestAndTheFlaggedUpdates() throws Exception {
        saveFirstTenQuestions();

        Robolectric.buildActivity(WelcomeActivity.class).setup();

        // Index 1 holds question 2, the one flagged as updated, so its old text must be replaced.
        AppHost.runUntil(() -> localQuestions().size() == BANK_SIZE
                && !localQuestions().get(1).getMillionaireQuestion().startsWith("old"), 20_000);
        // Question 1 is not flagged, so its local text is kept.
        assertEquals("old 1", localQuestions().get(0).getMillionaireQuestion());
    }

    @Test
    public void offlineTheHomeScreenSaysThereIsNoConnection() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app must report no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Robolectric.buildActivity(WelcomeActivity.class).setup();

        AppHost.runUntil(() -> ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.no_internet_connection)), 10_000);
        // Nothing is stored while offline.
        assertEquals(0, localQuestions().size());
    }

    @Test
    public void whenTheServerCannotBeReachedTheHomeScreenSaysThereIsNoConnection() throws Exception {
        int closedPort;
        // Binds a free loopback port and closes it again, leaving that port with nothing
        // listening.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        // The base URL is changed on the session before the activity starts, so the first request
        // goes to the closed port.
        AppHost.session().setBaseUrl("http://127.0.0.1:" + closedPort + "/");

        Robolectric.buildActivity(WelcomeActivity.class).setup();

        AppHost.runUntil(() -> ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.no_internet_connection)), 10_000);
    }

    @Test
    public void whenTheServerAnswersWithAnErrorStatusTheHomeScreenSaysItsInformationIsWrong() throws Exception {
        // The bank request gets a 500 status with an empty body.
        serveQuestionBank(500, "");

        Robolectric.buildActivity(WelcomeActivity.class).setup();

        AppHost.runUntil(() -> ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.wrong_information)), 10_000);
        // An error status stores no questions.
        assertEquals(0, localQuestions().size());
    }

    @Test
    public void aBankWithADeletedQuestionAddsTheQuestionsAfterTheLocalOnesByTheirIds() throws Exception {
        JsonObject bank = new Gson().fromJson(new InputStreamReader(getClass().getResourceAsStream("/gameserver/bank.json"), StandardCharsets.UTF_8), JsonObject.class);
        // Removing one entry leaves 44 questions on the server.
        bank.getAsJsonArray("millionaires").remove(43);
        // Wraps the trimmed list in the response shape, error code 0 with data.millionaires, built
        // as a string.
        serveQuestionBank(200, "{\"error\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"millionaires\":" + bank.get("millionaires") + "}}");
        saveFirstTenQuestions();

        Robolectric.buildActivity(WelcomeActivity.class).setup();

        AppHost.runUntil(() -> localQuestions().size() == BANK_SIZE - 1, 20_000);
        // Index 43 is the last of the 44 rows. Id 45 there shows that the questions were added
        // after the local ones in id order.
        assertEquals(45, localQuestions().get(BANK_SIZE - 2).getMillionaireID());
    }

    /** Seeds the local table with questions 1 to 10, with texts the server's do not match. */
    private void saveFirstTenQuestions() throws Exception {
        List<Millionaire> firstTen = new ArrayList<>();
        for (int id = 1; id <= 10; id++) {
            // (id + 2) / 3 gives three questions per level. For example, ids 1 to 3 get level 1, 4
            // to 6 get level 2, and 10 gets level 4.
            firstTen.add(new Millionaire(id, "old " + id, "A", "B", "C", "D", "A", "en", (id + 2) / 3, 0));
        }
        // Saved on a worker thread and awaited, because Room refuses the main thread.
        Executors.newSingleThreadExecutor().submit(() -> database.getMillionaireDAO().saveAll(firstTen)).get();
    }

    /**
     * Points the app at a server of the test's own that answers the question bank request with
     * this status and body, and any other request with 404.
     */
    private void serveQuestionBank(int status, String body) throws IOException {
        ownServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        ownServer.createContext("/", exchange -> {
            byte[] content = body.getBytes(StandardCharsets.UTF_8);
            // Only paths ending in /millionaire get the chosen status and body.
            boolean bank = exchange.getRequestURI().getPath().endsWith("/millionaire");
            // A length of -1 tells HttpServer there is no response body; an empty chosen body is
            // sent this way too.
            exchange.sendResponseHeaders(bank ? status : 404, bank && content.length > 0 ? content.length : -1);
            if (bank && content.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(content);
                }
            }
            // Closing ends the exchange, even when no body stream was opened.
            exchange.close();
        });
        ownServer.start();
        // Points the app's base URL at the port the system chose for this server.
        AppHost.session().setBaseUrl("http://127.0.0.1:" + ownServer.getAddress().getPort() + "/");
    }

    private List<Millionaire> localQuestions() {
        return database.getMillionaireDAO().getAll().blockingGet();
    }
}
