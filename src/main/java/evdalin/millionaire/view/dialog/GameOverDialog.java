/*
 * Shows the final prize in a non-cancelable dialog with buttons to play again or go to the menu.
 * onCreateView reads the score stored under GameProtocol.SCORE in the arguments, rounds it down to
 * the highest tier it reaches and formats it with printScore. A click resets play options through
 * Utils and then calls the GameOverInterface. show adds the dialog with a commit that tolerates
 * saved state, and setParentFragment plus attachGameOverInterface must be called before any click.
 */
package evdalin.millionaire.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import evdalin.millionaire.R;
import evdalin.millionaire.data.GameProtocol;
import evdalin.millionaire.helper.Utils;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.fragment.play.PlayFragment;

public class GameOverDialog extends DialogFragment {

    @BindView(R.id.tvScore)
    TextView tvScore;

    private Context mContext;
    private WelcomeActivity mActivity;
    private GameOverInterface mGameOverInterface;
    private PlayFragment mPlayFragment;

    /**
     * Stays 0 without arguments; then printScore is not called and tvScore keeps its layout text.
     */
    private int mGameScore = 0;

    @Inject
    public GameOverDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_dialog_game_over, container);
        ButterKnife.bind(this, v);
        setCancelable(false);

        if (getArguments() != null) {
            mGameScore = getArguments().getInt(GameProtocol.SCORE);

            // Tiers: below 2000 gives 0, 2000 to 21999 gives 2000, 22000 to 149999 gives 22000,
            // anything higher gives 150000; for example 21999 becomes 2000.
            if (mGameScore < 2000) {
                mGameScore = 0;

            } else if (mGameScore >= 2000 && mGameScore < 22000) {
                mGameScore = 2000;

            } else {
                if (mGameScore >= 22000 && mGameScore < 150000) {
                    mGameScore = 22000;

                } else {
                    mGameScore = 150000;
                }
            }

            printScore(mGameScore);
        }
        return v;
    }

    @OnClick({R.id.btnPlayAgain, R.id.btnMenu})
    void onClick(View view) {
        // The reset runs before either callback, using the context from setParentFragment.
        Utils.resetOptionPlayGame(mContext);

        switch (view.getId()) {
            case R.id.btnPlayAgain: {
                mGameOverInterface.playGameAgain();
                break;
            }

            case R.id.btnMenu: {
                mGameOverInterface.moveToMenu();
                break;
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // commitAllowingStateLoss lets show run after the host saved its state without
            // throwing, though the added dialog may be lost if that state is restored.
            ft.commitAllowingStateLoss();

        } catch (IllegalStateException e) {
            Log.e("TAG", e.getMessage());
        }
    }

    public interface GameOverInterface {
        void playGameAgain();

        void moveToMenu();
    }

    public void setParentFragment(Context context, WelcomeActivity activity, PlayFragment playFragment) {
        mActivity = activity;
        mContext = context;
        mPlayFragment = playFragment;
    }

    public void attachGameOverInterface(GameOverInterface interFace) {
        mGameOverInterface = interFace;
    }

    private void printScore(int score) {
        String scoreText = "";

        // Counts thousands: 22000 gives 22, printed as 22.000.000 VND; 150000 prints 150.000.000
        // VND.
        int tmpScore = score / 1000;

        if (tmpScore == 0) {
            if (score == 0) {
                scoreText = scoreText + String.valueOf(0).concat(" ").concat("VND");

            } else {
                //print like xxx.000
                scoreText = scoreText + String.valueOf(score).concat(".000")
                        .concat(" ").concat("VND");
            }
        } else if (tmpScore > 0) {
            // print like x.xxx.000
            scoreText = scoreText + String.valueOf(tmpScore).concat(".000")
                    .concat(".").concat("000")
                    .concat(" ").concat("VND");
        }

        // Skips the update when tvScore is not bound.
        if (tvScore != null) {
            tvScore.setText(scoreText);
        }
    }
}
