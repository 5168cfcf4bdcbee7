package evdalin.millionaire.view.fragment.score.history;

import static evdalin.millionaire.view.fragment.score.ScoreScreen.added;
import static evdalin.millionaire.view.fragment.score.ScoreScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import evdalin.millionaire.AppHost;
import evdalin.millionaire.R;
import evdalin.millionaire.view.fragment.score.ScoreFragment;
import evdalin.millionaire.view.fragment.score.ScoreScreen;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void aTappedResultOpensItsDetailAndBackShowsTheListAgain() throws Exception {
        ScoreScreen.signIn(ScoreScreen.player(ScoreScreen.newEmail(), "secret", 2000, 6000));
        ScoreFragment score = ScoreScreen.open();
        RecyclerView results = score.getView().findViewById(R.id.rcvGameRound);
        AppHost.idleUntil(() -> results.getChildCount() == 2);

        ScoreScreen.tap(results.getChildAt(1));
        AppHost.idleUntil(() -> added(score.getChildFragmentManager(), HistoryFragment.class) != null);
        HistoryFragment detail = added(score.getChildFragmentManager(), HistoryFragment.class);
        assertEquals("2.000.000 VND", text(detail.getView(), R.id.tvPlayerScore));
        assertFalse(results.isShown());

        score.getActivity().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(added(score.getChildFragmentManager(), HistoryFragment.class));
        assertTrue(score.isAdded());
        assertTrue(results.isShown());
    }
}
