package evdalin.millionaire.view.fragment.score;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import evdalin.millionaire.AppHost;
import evdalin.millionaire.R;
import evdalin.millionaire.data.storage.entities.User;
import evdalin.millionaire.helper.Utils;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.fragment.home.HomeFragment;

/**
 * The tests' way onto the score screen: from the home screen's high-score button, with players
 * made on the server stand-in through its own paths.
 */
public final class ScoreScreen {
    private static final AtomicInteger PLAYERS = new AtomicInteger();

    private ScoreScreen() {
    }

    /**
     * Starts the app's welcome screen, waits for home and taps its high-score button.
     */
    public static ScoreFragment open() throws ReflectiveOperationException {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppHost.runUntil(() -> added(activity.getSupportFragmentManager(), HomeFragment.class) != null, 10_000);
        HomeFragment home = added(activity.getSupportFragmentManager(), HomeFragment.class);
        tap(home.getView().findViewById(R.id.btnHighScore));
        return added(home.getChildFragmentManager(), ScoreFragment.class);
    }

    public static <T extends Fragment> T added(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** A tap past the app's double-click window, then a loop pass (ButterKnife re-enables clicks there). */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A PNG file of that size: its centred square green, the rest red. */
    public static File picture(int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int side = Math.min(width, height);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                boolean inSquare = x >= (width - side) / 2 && x < (width + side) / 2
                        && y >= (height - side) / 2 && y < (height + side) / 2;
                image.setRGB(x, y, inSquare ? 0x00ff00 : 0xff0000);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** An email no player of this run has. */
    public static String newEmail() {
        return "player" + PLAYERS.incrementAndGet() + "@example.com";
    }

    /** Registers and logs in a player on the server with these game scores; returns the login's data. */
    public static JsonObject player(String email, String password, long... scores) throws IOException {
        String account = "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}";
        call("register", json(account), null);
        JsonObject login = call("login", json(account), null).getAsJsonObject("data");
        for (long score : scores) {
            call("game", json("{\"gameScore\":" + score + ",\"gameTime\":\"12:00\",\"gameQuestion\":\"7\"}"),
                    login.get("token").getAsString());
        }
        return login;
    }

    /** Makes that login the app's own: token and email in the session, the user in the local table. */
    public static void signIn(JsonObject login) {
        JsonObject user = login.getAsJsonObject("user");
        AppHost.session().setToken(login.get("token").getAsString());
        AppHost.session().setEmail(user.get("email").getAsString());
        AppHost.database().getUserDAO().saveItem(new User(user.get("id").getAsInt(), user.get("email").getAsString(),
                "", "", "", "", "", "", ""));
    }

    public static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    /** Posts to the server's path of that name; the answer's JSON. */
    public static JsonObject call(String name, RequestBody body, String token) throws IOException {
        Request.Builder request = new Request.Builder()
                .url(AppHost.session().getBaseUrl() + "api/v1/entertainment/game/" + name)
                .post(body);
        if (token != null) {
            request.header("Authorization", token);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }
}
