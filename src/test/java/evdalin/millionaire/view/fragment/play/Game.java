package evdalin.millionaire.view.fragment.play;

import static org.junit.Assert.assertNotNull;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import evdalin.millionaire.AppHost;
import evdalin.millionaire.R;
import evdalin.millionaire.data.AppDatabase;
import evdalin.millionaire.data.storage.entities.Millionaire;
import evdalin.millionaire.helper.Utils;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.fragment.home.HomeFragment;

/**
 * A game started as a player starts it: the welcome screen runs until home is shown and the
 * question bank and this device's row are stored, then the play button is tapped. Animation frames wait for the clock
 * (ShadowChoreographer paused), otherwise the guide drawer's settling frames would let one idle
 * run through a whole question at once.
 */
final class Game {
    static final int[] ANSWERS = {R.id.tvanswerA, R.id.tvanswerB, R.id.tvanswerC, R.id.tvanswerD};
    static final int[] PICKS = {R.id.animationAnswerA, R.id.animationAnswerB, R.id.animationAnswerC, R.id.animationAnswerD};
    /** The keep-playing, leave and call dialogs are shown under this tag (R.string.error). */
    static final String ALERT = "Error";

    final WelcomeActivity activity;
    final AppDatabase db = AppHost.database();
    /** Every sound made since the game screen opened, in order. */
    private final List<MediaPlayer> players = new ArrayList<>();

    Game() throws Exception {
        AppHost.start();
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppHost.runUntil(() -> home() != null && home().isAdded()
                && !db.getMillionaireDAO().getAll().blockingGet().isEmpty()
                && !db.getDeviceDAO().getDeviceFromDB(Utils.getDeviceId()).blockingGet().isEmpty(), 15_000);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        activity.findViewById(R.id.btnPlayGame).performClick();
    }

    HomeFragment home() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) return (HomeFragment) fragment;
        }
        return null;
    }

    PlayFragment play() {
        for (Fragment fragment : home().getChildFragmentManager().getFragments()) {
            if (fragment instanceof PlayFragment && fragment.isAdded()) return (PlayFragment) fragment;
        }
        return null;
    }

    String text(int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    boolean shown(int id) {
        View view = activity.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** Lets app time pass until the condition holds. */
    void until(BooleanSupplier condition, long maxMs) {
        AppHost.runUntil(condition, maxMs);
    }

    void pass(long ms) {
        long end = SystemClock.uptimeMillis() + ms;
        AppHost.runUntil(() -> SystemClock.uptimeMillis() >= end, ms + 100);
    }

    /** Until the current question's answers are shown and its countdown runs. */
    void untilAnswers() {
        until(() -> shown(R.id.tvanswerD) && !text(R.id.tvanswerD).isEmpty()
                && !text(R.id.coundownTimer).equals("00:30") && !text(R.id.coundownTimer).equals("00:00"), 30_000);
    }

    Millionaire question() {
        for (Millionaire millionaire : db.getMillionaireDAO().getAll().blockingGet()) {
            if (millionaire.getMillionaireQuestion().equals(text(R.id.tvQuestion))) return millionaire;
        }
        throw new AssertionError("no question shown");
    }

    /** 0 to 3: where the right answer of the shown question stands. */
    int right() {
        String result = question().getMillionaireResult();
        for (int i = 0; i < 4; i++) {
            if (text(ANSWERS[i]).equals(result)) return i;
        }
        throw new AssertionError("right answer not shown");
    }

    void pick(boolean right) {
        int index = right ? right() : (right() + 1) % 4;
        activity.findViewById(PICKS[index]).performClick();
    }

    /** Picks the right answer and says yes to keep playing. */
    void answerRight() {
        untilAnswers();
        pick(true);
        tap(ALERT, R.id.btnPositive, 5_000);
    }

    DialogFragment dialog(String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    DialogFragment playDialog(String tag) {
        PlayFragment play = play();
        return play == null ? null : (DialogFragment) play.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Waits for a dialog of the activity or of the game screen, then taps one of its views. */
    void tap(String tag, int button, long maxMs) {
        until(() -> view(tag) != null, maxMs);
        view(tag).findViewById(button).performClick();
    }

    /**
     * A dialog's view once its window shows it: a tap before that would leave ButterKnife's click
     * guard shut, since the guard reopens through View.post.
     */
    View view(String tag) {
        DialogFragment dialog = dialog(tag) != null ? dialog(tag) : playDialog(tag);
        return dialog == null || !dialog.isAdded() || !dialog.getView().isAttachedToWindow() ? null : dialog.getView();
    }

    /** The R.raw names of the sounds made so far, from index from on. */
    List<String> sounds(int from) throws IllegalAccessException {
        List<String> names = new ArrayList<>();
        for (MediaPlayer player : players.subList(from, players.size())) {
            DataSource source = Shadows.shadowOf(player).getDataSource();
            for (Field sound : R.raw.class.getFields()) {
                if (DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName()
                        + "/" + sound.getInt(null)).equals(source)) {
                    names.add(sound.getName());
                }
            }
        }
        return names;
    }

    int soundCount() {
        return players.size();
    }

    /** Registers a new player with the stand-in, logs in and keeps token and email as login does. */
    static String logIn() throws Exception {
        AppHost.start();
        String account = "{\"email\":\"player" + System.nanoTime() + "@example.org\",\"password\":\"secret1\"}";
        post("api/v1/entertainment/game/register", account, null);
        JsonObject data = post("api/v1/entertainment/game/login", account, null).getAsJsonObject("data");
        assertNotNull(data);
        AppHost.session().setToken(data.get("token").getAsString());
        AppHost.session().setEmail(data.getAsJsonObject("user").get("email").getAsString());
        return data.get("token").getAsString();
    }

    static JsonObject post(String path, String body, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHost.session().getBaseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) connection.setRequestProperty("Authorization", token);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new Gson().fromJson(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
    }
}
