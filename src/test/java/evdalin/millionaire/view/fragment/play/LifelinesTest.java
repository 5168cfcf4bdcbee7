/*
 * Checks the four lifelines on a running game: fifty-fifty, call, expert and audience. Most tests
 * tap a lifeline image once the answers show, then pass app time by the rest of that lifeline's
 * sound. They check the countdown holds until the sound ends and then moves again, and read the
 * dialog the lifeline shows under its tag. The call test first logs in and posts a lucky point to
 * the server, then compares the session and server values after each use. The last test shows
 * expert dialogs on a bare activity, so every position of the right answer is covered.
 */
package evdalin.millionaire.view.fragment.play;

import static evdalin.millionaire.view.fragment.play.Game.ALERT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import evdalin.millionaire.AppHost;
import evdalin.millionaire.R;
import evdalin.millionaire.data.GameProtocol;
import evdalin.millionaire.data.SessionManager;
import evdalin.millionaire.data.storage.entities.Millionaire;
import evdalin.millionaire.helper.Constants;
import evdalin.millionaire.helper.Utils;
import evdalin.millionaire.view.dialog.OptionAuthorDialog;

@RunWith(RobolectricTestRunner.class)
public class LifelinesTest {
    /**
     * Both dialogs are found through Game.view, which also searches the play fragment's child
     * fragment manager.
     */
    private static final String EXPERT = Constants.FRG_DIALOG_TAG.DIALOG_OPTION_AUTHOR;
    private static final String AUDIENCE = Constants.FRG_DIALOG_TAG.DIALOG_OPTION_PEOPLE;
    /**
     * Indexed in the same A to D order as Game.ANSWERS and BARS, so letter(i) names the answer in
     * slot i.
     */
    private static final String LETTERS = "ABCD";
    /**
     * The expert dialog's bar labels, A to D; each reads as a percent such as "45%", or as its
     * letter when fifty-fifty has hidden that answer.
     */
    private static final int[] BARS = {R.id.tvBarValueA, R.id.tvBarValueB, R.id.tvBarValueC, R.id.tvBarValueD};

    @Test
    public void fiftyFiftyHidesTwoWrongAnswersAndKeepsTheirLettersForTheExpert() throws Exception {
        Game game = new Game();
        game.untilAnswers();
        int right = game.right();
        // The fifty-fifty sound is taken to last 1,000 ms from the tap, so the held countdown is
        // checked at 900 ms and must move within the next 1,600 ms.
        resumesWhenTheSoundEnds(game, use(game, R.id.imvOption1), 1_000);

        Set<String> hidden = new HashSet<>();
        for (int i = 0; i < 4; i++) {
            if (!game.shown(Game.ANSWERS[i])) hidden.add(letter(i));
        }
        // Exactly two answers go, and the right one never does.
        assertEquals(2, hidden.size());
        assertFalse(hidden.contains(letter(right)));
        SessionManager session = AppHost.session();
        // The session keeps the two hidden letters in two fields in either order, so they are
        // compared as sets.
        assertEquals(hidden, new HashSet<>(List.of(session.getOption(), session.getOptionOther())));

        // The expert is asked after fifty-fifty, and the 6,100 ms wait is the one every expert
        // test uses before reading bars.
        game.activity.findViewById(R.id.imvOption3).performClick();
        game.pass(6_100);
        View bars = game.view(EXPERT);
        int total = 0;
        for (int i = 0; i < 4; i++) {
            String bar = ((TextView) bars.findViewById(BARS[i])).getText().toString();
            // A hidden answer's bar shows its letter instead of a percent, so only the two
            // remaining bars must add up to 100.
            if (hidden.contains(letter(i))) {
                assertEquals(letter(i), bar);
            } else {
                total += percent(bar);
            }
        }
        assertEquals(100, total);
    }

    @Test
    public void expertBarsAddUpTo100WithTheRightAnswerHighest() throws Exception {
        Game game = new Game();
        game.untilAnswers();
        int right = game.right();
        // The value returned is the countdown at the moment of the tap, which later checks expect
        // to stay frozen.
        String held = use(game, R.id.imvOption3);
        game.pass(6_100);
        assertRightHighestOf100(bars(game.view(EXPERT)), right);

        // The expert sound is taken as 8,000 ms from the tap; 6,100 ms have passed already, so
        // 1,900 ms remain.
        resumesWhenTheSoundEnds(game, held, 8_000 - 6_100);
        assertNull(game.view(EXPERT));
    }

    @Test
    public void audienceGridNamesTheRightLetterThreeTimes() throws Exception {
        Game game = new Game();
        game.untilAnswers();
        String right = letter(game.right());
        // Recorded so the audience sound's remaining time can be worked out from the real time
        // spent waiting for the grid.
        long tapped = SystemClock.uptimeMillis();
        String held = use(game, R.id.imvOption4);
        // The grid must have laid out at least one child before its rows can be read; up to 3,500
        // ms are allowed for that.
        game.until(() -> game.view(AUDIENCE) != null
                && ((RecyclerView) game.view(AUDIENCE).findViewById(R.id.rcvPeople)).getChildCount() > 0, 3_500);
        RecyclerView grid = game.view(AUDIENCE).findViewById(R.id.rcvPeople);
        // The adapter holds 28 people, but only the children currently laid out are checked below.
        assertEquals(28, grid.getAdapter().getItemCount());
        List<String> named = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView letter = grid.getChildAt(i).findViewById(R.id.tvanswer);
            if (letter.getVisibility() == View.VISIBLE) named.add(letter.getText().toString());
        }
        // Exactly three of the visible people name a letter, and each one names the right answer.
        assertEquals(List.of(right, right, right), named);

        // One holder that names a letter and one that does not are kept, so their positions can be
        // swapped below.
        RecyclerView.ViewHolder withName = null, without = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = grid.getChildViewHolder(grid.getChildAt(i));
            if (holder.itemView.findViewById(R.id.tvanswer).getVisibility() == View.VISIBLE) withName = holder;
            else without = holder;
        }
        int namedAt = withName.getAdapterPosition();
        RecyclerView.Adapter people = grid.getAdapter();
        // After the swap, each holder must take its state from its new position rather than keep
        // what it last showed: the named one hides its letter and the other ends with no
        // background.
        people.bindViewHolder(withName, without.getAdapterPosition());
        people.bindViewHolder(without, namedAt);
        assertEquals(View.GONE, withName.itemView.findViewById(R.id.tvanswer).getVisibility());
        assertNull(without.itemView.getBackground());

        // The audience sound is taken as 5,000 ms from the tap; for example, if 1,200 ms went by
        // waiting for the grid, 3,800 ms remain.
        resumesWhenTheSoundEnds(game, held, 5_000 - (SystemClock.uptimeMillis() - tapped));
        assertNull(game.view(AUDIENCE));
    }

    @Test
    public void callWithALuckyPointShowsTheRightLetterAndUsesThePointWithoutOneItSaysSo() throws Exception {
        // Logging in gives the token that the server calls below need and stores it in the
        // session, as the app's login does.
        String token = Game.logIn();
        JsonObject lucky = Game.post("api/v1/entertainment/game/lucky", "{\"luckyPoint\":\"3,6\"}", token)
                .getAsJsonObject("data").getAsJsonObject("lucky");
        // The lucky point and its id returned by the server are copied into the session, which the
        // call lifeline reads.
        AppHost.session().setLuckyPoint(lucky.get("luckyPoint").getAsString());
        AppHost.session().setLuckyId(lucky.get("luckyID").getAsInt());
        Game game = new Game();
        game.untilAnswers();
        String right = letter(game.right());

        game.activity.findViewById(R.id.imvOption2).performClick();
        // Asking for a call opens the Error alert; Yes confirms it.
        game.tap(ALERT, R.id.btnPositive, 1_000);
        game.pass(100);
        // The toast names the right letter, and the point list in the session drops to "6".
        assertEquals(game.activity.getString(R.string.str_update_result, right), ShadowToast.getTextOfLatestToast());
        assertEquals("6", AppHost.session().getLuckyPoint());
        // The server is updated asynchronously, so its value is polled for up to 2,000 ms.
        game.until(() -> luckyOnServer(token).equals("6"), 2_000);

        // With no rewarded video loaded, confirming the call again lets the countdown run on and
        // leaves the lucky point at "6".
        game.play().mRewardedVideoAd = new RewardedVideoAd() {
            @Override
            public boolean isLoaded() {
                return false;
            }
        };
        game.activity.findViewById(R.id.imvOption2).performClick();
        game.tap(ALERT, R.id.btnPositive, 1_000);
        String held = game.text(R.id.coundownTimer);
        game.until(() -> !game.text(R.id.coundownTimer).equals(held), 1_600);
        assertEquals("6", AppHost.session().getLuckyPoint());

        // With no lucky point at all, the tap shows a toast asking for an update and opens no
        // alert.
        AppHost.session().setLuckyPoint("");
        game.activity.findViewById(R.id.imvOption2).performClick();
        game.pass(300);
        assertEquals(game.activity.getString(R.string.str_update_lucky_point), ShadowToast.getTextOfLatestToast());
        assertNull(game.view(ALERT));
    }

    /** Lifelines stay off while a question is introduced, and each one serves one game only. */
    @Test
    public void lifelinesWaitForTheAnswersAndServeOneGame() throws Exception {
        Game game = new Game();
        SessionManager session = AppHost.session();
        // Only the question text is awaited, so these taps land while the question is still being
        // introduced and its answers are not yet shown.
        game.until(() -> !game.text(R.id.tvQuestion).isEmpty(), 5_000);
        tapAll(game, R.id.imvOption1, R.id.imvOption3, R.id.imvOption4);
        // The session flags remain true after those early taps and no dialog opens, so none of the
        // lifelines was used up.
        assertTrue(session.getFiftyFifty() && session.getOptionAuthor() && session.getOptionPeople());
        assertNull(game.playDialog(EXPERT));
        assertNull(game.playDialog(AUDIENCE));

        game.untilAnswers();
        tapAll(game, R.id.imvOption1);
        game.pass(1_000);
        tapAll(game, R.id.imvOption3);
        // The 8,000 ms lets the expert's sound finish before an answer is picked.
        game.pass(8_000);
        game.pick(true);
        game.tap(ALERT, R.id.btnPositive, 5_000);
        game.until(() -> !game.text(R.id.tvQuestion).isEmpty(), 5_000);
        tapAll(game, R.id.imvOption4);
        // An early tap on the second question still leaves the audience lifeline unused.
        assertTrue(session.getOptionPeople());
        assertNull(game.playDialog(AUDIENCE));

        game.untilAnswers();
        // Fifty-fifty and the expert were used on question one; tapping them again hides no
        // answers and shows no dialog.
        tapAll(game, R.id.imvOption1, R.id.imvOption3);
        game.pass(1_000);
        for (int answer : Game.ANSWERS) {
            assertTrue(game.shown(answer));
        }
        assertNull(game.playDialog(EXPERT));
    }

    /** Whichever answer is right, the expert's four bars total 100 and the right one is highest. */
    @Test
    public void expertFavoursTheRightAnswerWhereverItStands() throws Exception {
        AppHost.start();
        // Called before the loop so every dialog below starts from the same lifeline state.
        Utils.resetOptionPlayGame(RuntimeEnvironment.getApplication());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (int draw = 0; draw < 20; draw++) {
            // With 20 draws, draw % 4 puts the right answer in each of the four slots five times.
            int right = draw % 4;
            Millionaire millionaire = new Millionaire();
            millionaire.setMillionaireAnswera("A");
            millionaire.setMillionaireAnswerb("B");
            millionaire.setMillionaireAnswerc("C");
            millionaire.setMillionaireAnswerd("D");
            millionaire.setMillionaireResult(letter(right));
            Bundle bundle = new Bundle();
            bundle.putParcelable(GameProtocol.MILLIONAIRE, millionaire);
            OptionAuthorDialog dialog = new OptionAuthorDialog();
            // The bare activity serves as the dialog's parent, since no game screen runs in this
            // test.
            dialog.setParentFragment(host, null);
            dialog.setArguments(bundle);
            dialog.show(host.getSupportFragmentManager(), "draw" + draw);
            AppHost.idleUntil(() -> dialog.getView() != null);
            // The main looper is idled for the same 6,100 ms the game-based expert tests pass
            // before reading bars.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6_100));
            assertRightHighestOf100(bars(dialog.getView()), right);
            // Each dialog is dismissed so the next draw reads a fresh one; each is shown under its
            // own tag.
            dialog.dismiss();
        }
    }

    private static String letter(int answer) {
        // Picks one character, so 2 gives "C"; an index outside 0 to 3 throws.
        return LETTERS.substring(answer, answer + 1);
    }

    /** Taps a lifeline; returns the countdown as it stood. */
    private static String use(Game game, int lifeline) {
        game.activity.findViewById(lifeline).performClick();
        return game.text(R.id.coundownTimer);
    }

    /** The countdown holds while the rest of the lifeline's sound plays and runs again after it. */
    private static void resumesWhenTheSoundEnds(Game game, String held, long soundLeftMs) {
        game.pass(soundLeftMs - 100);
        assertEquals(held, game.text(R.id.coundownTimer));
        game.until(() -> !game.text(R.id.coundownTimer).equals(held), 1_600);
    }

    private static void tapAll(Game game, int... lifelines) {
        for (int lifeline : lifelines) {
            game.activity.findViewById(lifeline).performClick();
            // The 100 ms after each tap lets its work run before the next lifeline is tapped.
            game.pass(100);
        }
    }

    private static int[] bars(View dialog) {
        int[] bars = new int[4];
        for (int i = 0; i < 4; i++) {
            // Fails through percent() if any bar shows a letter, so it only suits dialogs where
            // all four answers remain.
            bars[i] = percent(((TextView) dialog.findViewById(BARS[i])).getText().toString());
        }
        return bars;
    }

    private static void assertRightHighestOf100(int[] bars, int right) {
        assertEquals(100, bars[0] + bars[1] + bars[2] + bars[3]);
        for (int i = 0; i < 4; i++) {
            // The comparison is strict, so a tie with the right answer fails.
            if (i != right) assertTrue(bars[right] > bars[i]);
        }
    }

    private static int percent(String bar) {
        assertTrue(bar, bar.endsWith("%"));
        // "37%" parses to 37; the assertion above reports the bar text if the percent sign is
        // missing.
        return Integer.parseInt(bar.substring(0, bar.length() - 1));
    }

    /**
     * Reads the lucky point the server holds for this token; checked exceptions become
     * AssertionError so the call can sit inside a BooleanSupplier lambda.
     */
    private static String luckyOnServer(String token) {
        try {
            return Game.post("api/v1/entertainment/game/re_lucky", "{}", token).getAsJsonObject("data")
                    .getAsJsonObject("lucky").get("luckyPoint").getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
