/*
 * Tests the detail view that opens from a row of the score screen's result list. A tap on a row
 * must add one HistoryFragment to the ScoreFragment's child manager and hide the list, and Back
 * must remove it again. openTwoResults() must run first in each test, since it sets the score and
 * results fields that both tests read.
 */
package evdalin.millionaire.view.fragment.score.history;

import static evdalin.millionaire.view.fragment.score.ScoreScreen.added;
import static evdalin.millionaire.view.fragment.score.ScoreScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import evdalin.millionaire.AppHost;
import evdalin.millionaire.R;
import evdalin.millionaire.view.fragment.score.ScoreFragment;
import evdalin.millionaire.view.fragment.score.ScoreScreen;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    private ScoreFragment score;
    private RecyclerView results;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void aTappedResultOpensItsDetailAndBackShowsTheListAgain() throws Exception {
        openTwoResults();

        // Best first, row 0 is the 6000 game and row 1 the 2000 game, so the detail must show
        // 2.000.000 VND.
        ScoreScreen.tap(results.getChildAt(1));
        AppHost.idleUntil(() -> added(score.getChildFragmentManager(), HistoryFragment.class) != null);
        HistoryFragment detail = added(score.getChildFragmentManager(), HistoryFragment.class);
        assertEquals("2.000.000 VND", text(detail.getView(), R.id.tvPlayerScore));
        assertFalse(results.isShown());

        // Back must pop only the detail: the score fragment stays added and its list is shown
        // again.
        score.getActivity().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(added(score.getChildFragmentManager(), HistoryFragment.class));
        assertTrue(score.isAdded());
        assertTrue(results.isShown());
    }

    @Test
    public void aSecondTapBeforeTheFirstDetailOpensOpensItOnlyOnce() throws Exception {
        openTwoResults();

        // performClick() without a loop pass: the click of the first row has not been handled when
        // the second click arrives.
        results.getChildAt(0).performClick();
        // Moves the clock past the 600 ms double-click window without running queued main-thread
        // work, so only the pending first tap can hold off the second.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        results.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int details = 0;
        // Counts every HistoryFragment in the manager, not only added ones, so a second detail
        // still waiting to be added would also be caught.
        for (Fragment fragment : score.getChildFragmentManager().getFragments()) {
            details += fragment instanceof HistoryFragment ? 1 : 0;
        }
        assertEquals(1, details);
        assertFalse(results.isShown());
    }

    /** Signs in a player with two games and waits for the score screen to list them. */
    private void openTwoResults() throws Exception {
        ScoreScreen.signIn(ScoreScreen.player(ScoreScreen.newEmail(), "secret", 2000, 6000));
        score = ScoreScreen.open();
        results = score.getView().findViewById(R.id.rcvGameRound);
        AppHost.idleUntil(() -> results.getChildCount() == 2);
    }
}
