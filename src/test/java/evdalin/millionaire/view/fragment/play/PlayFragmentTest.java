/*
 * Plays whole games through Game and checks the flow around questions: the sounds of each question
 * in order, the prize shown, game over by timeout or by a wrong pick, play again and the menu, and
 * the back-press prompt that saves seen question ids locally and on the server. It also checks the
 * guide drawer that opens on each question and which level-one question a device sees first. Tests
 * that need a device of their own set ANDROID_ID to a unique value before Game is built, and
 * logged-in tests read their results back from the server with the token. One test shows
 * GameOverDialog directly on a bare activity to check how the prize drops to the last step passed.
 */
package evdalin.millionaire.view.fragment.play;

import static evdalin.millionaire.view.fragment.play.Game.ALERT;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import evdalin.millionaire.AppHost;
import evdalin.millionaire.R;
import evdalin.millionaire.app.TestApplication;
import evdalin.millionaire.data.GameProtocol;
import evdalin.millionaire.data.storage.entities.Device;
import evdalin.millionaire.data.storage.entities.Millionaire;
import evdalin.millionaire.helper.Constants;
import evdalin.millionaire.view.dialog.GameOverDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayFragmentTest {
    private static final String GAME_OVER = Constants.FRG_DIALOG_TAG.DIALOG_GAME_OVER;

    @Test
    public void playsFromTheStartJingleThroughQuestionOneToQuestionTwo() throws Exception {
        Game game = new Game();
        game.untilAnswers();
        Millionaire one = game.question();
        assertEquals(1, one.getMillionaireLevel());
        assertEquals(new HashSet<>(asList(one.getMillionaireAnswera(), one.getMillionaireAnswerb(), one.getMillionaireAnswerc(),
                one.getMillionaireAnswerd())), new HashSet<>(asList(game.text(R.id.tvanswerA), game.text(R.id.tvanswerB),
                game.text(R.id.tvanswerC), game.text(R.id.tvanswerD))));
        // sounds(0) covers everything since the game screen opened: the start jingle, the
        // question's introduction, one sound per answer letter, then waiting music.
        assertEquals(asList("start", "questionone", "a", "b", "c", "d", "partone"), game.sounds(0));

        // The count before the pick lets sounds(picked) list only what follows it.
        int picked = game.soundCount();
        game.pick(true);
        game.until(() -> game.view(ALERT) != null, 3_000);
        // The alert is already showing, so tapping it with no wait is enough, and the prize
        // already reads 200.
        assertEquals("200", game.text(R.id.coundownMoney));
        game.tap(ALERT, R.id.btnPositive, 0);
        game.untilAnswers();

        assertEquals(2, game.question().getMillionaireLevel());
        assertEquals("200", game.text(R.id.coundownMoney));
        // The second question opens with the correct-answer sound in place of the start jingle.
        assertEquals(asList("correct_answer", "questiontwo", "a", "b", "c", "d", "partone"), game.sounds(picked));
    }

    @Test
    public void countdownOrWrongPickEndsInGameOverThenPlayAgainRestartsAndMenuCloses() throws Exception {
        Game game = new Game();
        game.untilAnswers();
        long shown = SystemClock.uptimeMillis();
        int waited = game.soundCount();
        game.until(() -> game.view(GAME_OVER) != null, 35_000);
        // untilAnswers returns only once the timer has left 00:30, so a little under 30 s remain;
        // 29,000 ms is the lower bound this allows.
        assertTrue(SystemClock.uptimeMillis() - shown >= 29_000);
        assertEquals(asList("lose"), game.sounds(waited));
        // No step was passed, so nothing is kept.
        assertEquals("0 VND", score(game));

        game.tap(GAME_OVER, R.id.btnPlayAgain, 0);
        game.untilAnswers();
        assertEquals(1, game.question().getMillionaireLevel());
        int picked = game.soundCount();
        // pick(false) taps the slot after the right one, wrapping from D to A.
        game.pick(false);
        game.until(() -> game.view(GAME_OVER) != null, 3_000);
        assertEquals(asList("lose"), game.sounds(picked));
        assertEquals("0 VND", score(game));

        game.tap(GAME_OVER, R.id.btnMenu, 0);
        // The menu button removes the play fragment and the home screen's play button shows again.
        game.until(() -> game.play() == null, 1_000);
        assertTrue(game.shown(R.id.btnPlayGame));
    }

    @Test
    public void backAsksAndYesSavesTheSeenQuestionsAndTheLoggedInPlayersScore() throws Exception {
        String token = Game.logIn();
        Game game = new Game();
        game.untilAnswers();
        int one = game.question().getMillionaireID();
        game.answerRight();
        game.untilAnswers();
        int two = game.question().getMillionaireID();

        game.activity.onBackPressed();
        // No closes the prompt and the countdown runs again; the second back press is then
        // answered Yes.
        game.tap(ALERT, R.id.btnNegative, 1_000);
        String timer = game.text(R.id.coundownTimer);
        game.until(() -> !game.text(R.id.coundownTimer).equals(timer), 1_500);
        game.activity.onBackPressed();
        game.tap(ALERT, R.id.btnPositive, 1_000);
        game.until(() -> game.play() == null, 1_000);
        assertTrue(game.shown(R.id.btnPlayGame));

        // A one-element array lets the lambda below keep the last results it fetched.
        JsonArray[] games = new JsonArray[1];
        // Saving is asynchronous, so this waits until the server lists a game and the local device
        // row has a level-one list.
        game.until(() -> !((games[0] = results(token)).size() == 0)
                && !game.db.getDeviceDAO().getDeviceFromDB(TestApplication.DEVICE_ID).blockingGet().get(0)
                .getUserMillionaireLevelOne().isEmpty(), 3_000);
        // The device's saved lists are read back by device id, with no token.
        JsonObject server = Game.post("v1/entertainment/game/data", "{\"device_id\":\"" + TestApplication.DEVICE_ID + "\"}", null)
                .getAsJsonObject("data").getAsJsonObject("device");
        assertEquals(String.valueOf(one), server.get("mUserMillionaireLevelOne").getAsString());
        assertEquals(String.valueOf(two), server.get("mUserMillionaireLevelTwo").getAsString());
        Device local = game.db.getDeviceDAO().getDeviceFromDB(TestApplication.DEVICE_ID).blockingGet().get(0);
        assertEquals(String.valueOf(one), local.getUserMillionaireLevelOne());
        assertEquals(String.valueOf(two), local.getUserMillionaireLevelTwo());
        // One right answer gives a prize of 200, below the first step of 2,000, so the saved score
        // is "0"; the saved question is question one's id.
        assertEquals(1, games[0].size());
        assertEquals("0", games[0].get(0).getAsJsonObject().get("player_score").getAsString());
        assertEquals(String.valueOf(one), games[0].get(0).getAsJsonObject().get("game_question").getAsString());
    }

    @Test
    public void questionSixWelcomesRoundTwoAndPicksWaitForTheFinalAnswer() throws Exception {
        String token = Game.logIn();
        Game game = new Game();
        // Five right answers lead to question six.
        for (int question = 1; question <= 5; question++) {
            game.answerRight();
        }
        int introduced = game.soundCount();
        game.untilAnswers();
        assertEquals(6, game.question().getMillionaireLevel());
        // Question six opens with a welcome to round two and its own waiting music.
        assertEquals(asList("welcomeroundtwo", "questionsix", "a", "b", "c", "d", "roundtwowait"), game.sounds(introduced));

        int picked = game.soundCount();
        game.pick(false);
        // Within 900 ms of a pick only the final-answer sound has played; the result follows
        // later.
        game.pass(900);
        assertEquals(asList("finalanswer"), game.sounds(picked));
        game.until(() -> game.view(GAME_OVER) != null, 3_000);
        assertEquals(asList("finalanswer", "lose"), game.sounds(picked));
        // Five questions passed keeps the 2,000 step, shown as 2.000.000 VND and saved as "2000".
        assertEquals("2.000.000 VND", score(game));
        game.until(() -> results(token).size() > 0, 3_000);
        assertEquals("2000", results(token).get(0).getAsJsonObject().get("player_score").getAsString());
    }

    /** Saying yes to keep playing after question fifteen ends the game with the top prize. */
    @Test
    public void goingOnAfterQuestionFifteenEndsTheGameWithTheTopPrize() throws Exception {
        // A device id no other run used, so this game starts from a device of its own.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "winner-" + System.nanoTime());
        Game game = new Game();
        // The fifteenth answerRight also taps Yes to keep playing, which ends the game.
        for (int question = 1; question <= 15; question++) {
            game.answerRight();
        }
        game.until(() -> game.view(GAME_OVER) != null, 5_000);
        assertEquals("150.000.000 VND", score(game));
    }

    @Test
    public void guideShowsEachQuestionsLadderAndTheGameAreaPeeksAtIt() throws Exception {
        Game game = new Game();
        DrawerLayout drawer = game.activity.findViewById(R.id.drawer_layout);
        LottieAnimationView ladder = game.activity.findViewById(R.id.animationView);
        List<String> moves = new ArrayList<>();
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int state) {
                // STATE_SETTLING is recorded as "opens" and every other state as "closes", so each
                // open-and-close of the drawer adds one pair.
                moves.add(state == DrawerLayout.STATE_SETTLING ? "opens" : "closes");
            }
        });
        game.untilAnswers();
        // The drawer opens and closes once while question one is introduced, and the ladder
        // animation shows question one.
        assertEquals(asList("opens", "closes"), moves);
        assertTrue(ladder.getComposition().toString().contains("question_one"));

        // Tapping the game area opens the drawer within 900 ms, and it closes again by 1,100 ms.
        game.activity.findViewById(R.id.mainGame).performClick();
        game.pass(900);
        assertEquals(asList("opens", "closes", "opens"), moves);
        game.pass(200);
        assertEquals(asList("opens", "closes", "opens", "closes"), moves);

        game.answerRight();
        game.untilAnswers();
        // Each new question adds one more open-and-close pair.
        assertEquals(asList("opens", "closes", "opens", "closes", "opens", "closes"), moves);
        assertTrue(ladder.getComposition().toString().contains("question_two"));
    }

    /**
     * A new device whose saved level-1 list holds all but one of the level's ids opens on that
     * one; after it, every id is listed and playing again still opens on a level-1 question.
     */
    @Test
    public void theFirstQuestionIsOneTheDeviceWasNotAskedWhileTheLevelHasOne() throws Exception {
        AppHost.start();
        String device = "new-device-" + System.nanoTime();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        List<String> levelOne = new ArrayList<>();
        // The question bank is fetched from the server and only the level-one ids are kept.
        for (JsonElement question : Game.post("v1/entertainment/game/millionaire", "{}", null).getAsJsonObject("data")
                .getAsJsonArray("millionaires")) {
            if (question.getAsJsonObject().get("millionaireLevel").getAsInt() == 1) {
                levelOne.add(question.getAsJsonObject().get("millionaireID").getAsString());
            }
        }
        // The first id is held back and the others are saved as the new device's seen level-one
        // list, so exactly one level-one question is still unseen.
        String notAsked = levelOne.remove(0);
        Game.post("v1/entertainment/game/data_update", "{\"mUserDeviceID\":\"" + device
                + "\",\"mUserMillionaireLevelOne\":\"" + String.join(",", levelOne) + "\"}", null);

        Game game = new Game();
        game.untilAnswers();
        assertEquals(notAsked, String.valueOf(game.question().getMillionaireID()));
        // The session's level-one list matches the saved list at the moment that question is
        // shown.
        assertEquals(String.join(",", levelOne), AppHost.session().getLevel01());

        // The game is left to time out, then played again.
        game.until(() -> game.view(GAME_OVER) != null, 35_000);
        game.tap(GAME_OVER, R.id.btnPlayAgain, 0);
        game.untilAnswers();
        assertEquals(1, game.question().getMillionaireLevel());
        levelOne.add(notAsked);
        // Every level-one id is now listed, compared as sets since the order is not fixed, yet the
        // next game still opens on a level-one question.
        assertEquals(new HashSet<>(levelOne), new HashSet<>(asList(AppHost.session().getLevel01().split(","))));
    }

    /** The game-over prize drops to the last step passed: 2,000, 22,000 or 150,000 (thousands). */
    @Test
    public void gameOverKeepsTheLastStepPassed() throws Exception {
        AppHost.start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Each pair sits on a step boundary: 1999 keeps 0, 2000 keeps 2,000, and so on up to
        // 150000.
        int[] scores = {1999, 2000, 21999, 22000, 149999, 150000};
        // Amounts are shown with dots between thousands and a " VND" suffix, so 2000 becomes
        // "2.000.000 VND".
        String[] kept = {"0 VND", "2.000.000 VND", "2.000.000 VND", "22.000.000 VND", "22.000.000 VND", "150.000.000 VND"};
        for (int i = 0; i < scores.length; i++) {
            GameOverDialog dialog = new GameOverDialog();
            Bundle bundle = new Bundle();
            bundle.putInt(GameProtocol.SCORE, scores[i]);
            dialog.setArguments(bundle);
            dialog.show(host.getSupportFragmentManager(), "score" + i);
            AppHost.idleUntil(() -> dialog.getView() != null);
            assertEquals(kept[i], ((TextView) dialog.getView().findViewById(R.id.tvScore)).getText().toString());
        }
    }

    private static String score(Game game) {
        // Needs the game-over dialog to be showing, since Game.view returns null until its window
        // holds it.
        return ((TextView) game.view(GAME_OVER).findViewById(R.id.tvScore)).getText().toString();
    }

    /**
     * Lists the games the server saved for this token; checked exceptions become AssertionError so
     * the call works inside the wait lambdas.
     */
    private static JsonArray results(String token) {
        try {
            return Game.post("api/v1/entertainment/game/game_get", "{}", token).getAsJsonObject("data").getAsJsonArray("results");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
