/*
 * Robolectric tests of the score screen, which each test reaches through ScoreScreen.open() after
 * setUp has run AppHost.start(). With no session, the screen opens a login dialog; the tests fill
 * its email, password and confirm fields through type(), tap its buttons, and check the toasts,
 * the session values, the local user table and the level and result lists. loginDialog() stores
 * the fragment in score before dialog() reads that fragment's child manager, so it must run first
 * in any test that uses dialog(). Players and games that a test needs already on the server are
 * made beforehand with ScoreScreen.player and ScoreScreen.call.
 */
package evdalin.millionaire.view.fragment.score;

import static evdalin.millionaire.view.fragment.score.ScoreScreen.tap;
import static evdalin.millionaire.view.fragment.score.ScoreScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.facebook.FacebookActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import evdalin.millionaire.AppHost;
import evdalin.millionaire.R;
import evdalin.millionaire.data.storage.entities.Level;
import evdalin.millionaire.helper.Constants;
import evdalin.millionaire.view.dialog.FacebookGoogleDialog;

@RunWith(RobolectricTestRunner.class)
public class ScoreFragmentTest {
    /**
     * Set by ScoreScreen.open() or loginDialog(); dialog() and the wait conditions read it, so it
     * must be set before either is used.
     */
    private ScoreFragment score;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void withoutASessionShowsTheLevelsAndOpensTheLoginDialog() throws Exception {
        loginDialog();
        RecyclerView levels = score.getView().findViewById(R.id.rcvPlayerLevel);
        // Waits until the list has laid out at least one row, so getChildAt(0) below is not null.
        AppHost.idleUntil(() -> levels.getChildCount() > 0);

        // The adapter must hold all 15 levels, and the first bound row must read "Level 1".
        assertEquals(15, levels.getAdapter().getItemCount());
        assertEquals("Level 1", text(levels.getChildAt(0), R.id.tvPlayerName));
    }

    @Test
    public void registerShowsTheServersMessageAndItsRefusalOfATakenEmail() throws Exception {
        View dialog = loginDialog();
        tap(dialog.findViewById(R.id.tvSignUpTab));
        // newEmail() gives an address unused in this run, so the first registration cannot clash
        // with one made by an earlier test.
        type(dialog, ScoreScreen.newEmail(), "secret", "secret");

        tap(dialog.findViewById(R.id.btnRegister));
        AppHost.idleUntil(() -> ShadowToast.showedToast("Registered successfully"));
        // The second tap sends the same fields again, so the same email is now taken and the
        // server's refusal must reach a toast.
        tap(dialog.findViewById(R.id.btnRegister));
        AppHost.idleUntil(() -> ShadowToast.showedToast("This email is already registered"));
    }

    @Test
    public void levelsArrivingOnTheirWorkerThreadChangeTheListOnlyOnTheMainThread() throws Exception {
        score = ScoreScreen.open();
        RecyclerView levels = score.getView().findViewById(R.id.rcvPlayerLevel);
        AppHost.idleUntil(() -> levels.getChildCount() > 0);
        // Two levels instead of the 15 already shown, so a change in the list can be told apart by
        // its counts alone.
        ArrayList<Level> two = new ArrayList<>(Arrays.asList(new Level(1, "Level 1", "", "100"), new Level(2, "Level 2", "", "200")));

        // Delivers the result from a plain thread, as a background callback would; join() makes
        // sure the call has returned before the list is checked.
        Thread worker = new Thread(() -> score.hasSuccessWithGettingAllLevels(two));
        worker.start();
        worker.join();
        levels.scrollBy(5_000, 0);
        // Both the adapter count and the number of laid-out rows must reach 2, so the new data has
        // been applied and the list laid out again.
        AppHost.idleUntil(() -> levels.getAdapter().getItemCount() == 2 && levels.getChildCount() == 2);
    }

    @Test
    public void signUpStaysOffForPasswordsThatDifferOrAnInvalidEmail() throws Exception {
        View dialog = loginDialog();
        tap(dialog.findViewById(R.id.tvSignUpTab));
        View signUp = dialog.findViewById(R.id.btnRegister);

        // Only the confirm field differs, so the disabled button and the visible password error
        // come from the mismatch alone.
        type(dialog, "ann@example.com", "secret", "other");
        assertFalse(signUp.isEnabled());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvPswdError).getVisibility());
        // "ann@example" has no dot after the '@', which must show the email error and keep the
        // button off.
        type(dialog, "ann@example", "secret", "secret");
        assertFalse(signUp.isEnabled());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvEmailError).getVisibility());
        type(dialog, "ann@example.com", "secret", "secret");
        assertTrue(signUp.isEnabled());
    }

    @Test
    public void theButtonTurnsOffAgainWhenAValidEntryIsBroken() throws Exception {
        View dialog = loginDialog();
        View button = dialog.findViewById(R.id.btnRegister);

        // Without the sign-up tab the dialog is in login mode: an empty confirm field still leaves
        // the button enabled when email and password are valid.
        type(dialog, "ann@example.com", "secret", "");
        assertTrue(button.isEnabled());
        // Clearing the password must turn the button off again.
        type(dialog, "ann@example.com", "", "");
        assertFalse(button.isEnabled());
        type(dialog, "ann@example.com", "secret", "");
        // A valid entry followed by a broken email must disable the button, not leave the earlier
        // state in place.
        type(dialog, "ann@example", "secret", "");
        assertFalse(button.isEnabled());
        // After switching to the sign-up tab the confirm field counts, so it must now match the
        // password.
        tap(dialog.findViewById(R.id.tvSignUpTab));
        type(dialog, "ann@example.com", "secret", "secret");
        assertTrue(button.isEnabled());
        // "secre" differs from "secret" by one character, which is enough to turn the button off.
        type(dialog, "ann@example.com", "secret", "secre");
        assertFalse(button.isEnabled());
    }

    @Test
    public void aLoginDialogTheSystemRecreatesBuildsItsViewAndChecksItsFields() throws Exception {
        score = ScoreScreen.open();
        // The no-argument constructor is the one Android uses when it recreates a fragment, so the
        // dialog gets no setup from the screen.
        FacebookGoogleDialog recreated = new FacebookGoogleDialog();

        recreated.show(score.getChildFragmentManager(), "recreated");
        // Runs the pending transaction so that the dialog's view exists before type() looks up its
        // fields.
        shadowOf(Looper.getMainLooper()).idle();
        type(recreated.getView(), "ann@example.com", "secret", "");
        assertTrue(recreated.getView().findViewById(R.id.btnRegister).isEnabled());
    }

    @Test
    public void offlineALoginTakesItsProgressDialogDownAgain() throws Exception {
        View dialog = loginDialog();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the connectivity manager reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        type(dialog, ScoreScreen.newEmail(), "secret", "");

        tap(dialog.findViewById(R.id.btnRegister));
        // Holds once the fragment's pgDialog is the latest dialog shown and is no longer showing,
        // that is, once it has been shown and then dismissed.
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() == score.pgDialog && !score.pgDialog.isShowing());
    }

    @Test
    public void loginKeepsTheSessionStoresTheUserSetsLuckyPointsAndListsTheResultsBestFirst() throws Exception {
        String email = ScoreScreen.newEmail();
        // Three games with scores 500, 1000 and 90; the returned login data carries the token that
        // the profile call below uses.
        JsonObject player = ScoreScreen.player(email, "secret", 500, 1000, 90);
        // Sets the full name to Pat and uploads a one-byte PNG avatar; the answer's
        // data.user.avatar is the value the session must hold later.
        JsonObject profile = ScoreScreen.call("profile", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mUserFullname", "Pat")
                .addFormDataPart("mUserAvatar", "pat.png", RequestBody.create(MediaType.parse("image/png"), new byte[1]))
                .build(), player.get("token").getAsString());
        View dialog = loginDialog();
        type(dialog, email, "secret", "");

        tap(dialog.findViewById(R.id.btnRegister));
        RecyclerView results = score.getView().findViewById(R.id.rcvGameRound);
        // Waits for all three result rows and a lucky point, since the results and the lucky point
        // may arrive at different times.
        AppHost.idleUntil(() -> results.getChildCount() == 3 && !AppHost.session().getLuckyPoint().isEmpty());

        // After a successful login the dialog must no longer be in the child fragment manager.
        assertNull(dialog());
        assertEquals(email, AppHost.session().getEmail());
        assertEquals(profile.getAsJsonObject("data").getAsJsonObject("user").get("avatar").getAsString(),
                AppHost.session().getAvatar());
        assertEquals("3,6", AppHost.session().getLuckyPoint());
        // The local user row for this email must carry the name Pat that was set on the server, so
        // the login must store the server's user locally.
        assertEquals("Pat", AppHost.database().getUserDAO().getItem(email).blockingGet().get(0).getFullName());
        // Best first: the games sent as 1000, 500 and 90 must appear in that order, shown as
        // 1.000.000, 500.000 and 90.000 VND.
        String[] scores = {"1.000.000 VND", "500.000 VND", "90.000 VND"};
        for (int i = 0; i < 3; i++) {
            // The index column is 1-based: row 0 shows "1".
            assertEquals(String.valueOf(i + 1), text(results.getChildAt(i), R.id.tvIndex));
            assertEquals(scores[i], text(results.getChildAt(i), R.id.tvPlayerScore));
        }
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        String email = ScoreScreen.newEmail();
        // A registered player with no games, so only the password is wrong.
        ScoreScreen.player(email, "secret");
        View dialog = loginDialog();
        type(dialog, email, "wrong", "");

        tap(dialog.findViewById(R.id.btnRegister));
        AppHost.idleUntil(() -> ShadowToast.showedToast("Wrong email or password"));
        // A failed login must leave the session email empty.
        assertEquals("", AppHost.session().getEmail());
    }

    @Test
    public void anUnauthorisedResultListEndsTheSession() throws Exception {
        // A token that no login gave, together with an email, so the screen opens as if a session
        // existed.
        AppHost.session().setToken("expired");
        AppHost.session().setEmail("someone@example.com");
        ScoreScreen.open();

        // Once the result request is refused, the email must be cleared; the token is checked
        // after that.
        AppHost.idleUntil(() -> AppHost.session().getEmail().isEmpty());
        assertEquals("", AppHost.session().getToken());
    }

    @Test
    public void facebookButtonStartsTheFacebookLoginActivity() throws Exception {
        View dialog = loginDialog();

        tap(dialog.findViewById(R.id.btnLoginFacebook));
        // Reads the intent the activity tried to start; its component must name FacebookActivity.
        Intent started = shadowOf(score.getActivity()).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Opens the score screen with no session and waits for its login dialog. */
    private View loginDialog() throws Exception {
        // Assigns score before dialog() is called in the wait below, because dialog() reads its
        // child fragment manager.
        score = ScoreScreen.open();
        // Waits for the dialog to be added and for its view to exist, because findViewById calls
        // on a null view would fail.
        AppHost.runUntil(() -> dialog() != null && dialog().getView() != null, 5_000);
        return dialog().getView();
    }

    /**
     * Looks the dialog up by its tag in the score fragment's child manager; it gives null when
     * nothing holds the tag, which the login test relies on.
     */
    private FacebookGoogleDialog dialog() {
        return (FacebookGoogleDialog) score.getChildFragmentManager()
                .findFragmentByTag(Constants.FRG_DIALOG_TAG.DIALOG_GAME_OVER);
    }

    /**
     * All three fields are always set; tests in login mode pass "" for confirm.
     */
    private static void type(View dialog, String email, String password, String confirm) {
        ((EditText) dialog.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) dialog.findViewById(R.id.edtPassword)).setText(password);
        ((EditText) dialog.findViewById(R.id.edtConfirmPassword)).setText(confirm);
    }
}
