/*
 * Runs one quiz game screen as a chain of sounds. Each sound plays on a newly created MediaPlayer
 * whose audio session id is kept in a field, and onCompletion compares the finished player's id
 * with those fields to pick the next step. The chain runs: start sound, question sound, the four
 * answer letters, then waiting music, and after a pick either a correct-answer sound or a lose
 * sound; question six is preceded by a round-two sound. Questions are requested from PlayPresenter
 * and handled in updateQuestion, and GameData holds the current question number that several
 * methods parse. Lifeline taps, a 30-second CountDownTimer, a rewarded video ad and several
 * AlertDialogs pause, resume or end the chain, while isAllowRun makes one finished sound lead to
 * one step.
 */
package evdalin.millionaire.view.fragment.play;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;

import evdalin.millionaire.R;
import evdalin.millionaire.app.Application;
import evdalin.millionaire.data.GameData;
import evdalin.millionaire.data.GameProtocol;
import evdalin.millionaire.data.GameScore;
import evdalin.millionaire.data.SessionManager;
import evdalin.millionaire.data.storage.entities.Device;
import evdalin.millionaire.data.storage.entities.Millionaire;
import evdalin.millionaire.di.module.welcome.HomeModule;
import evdalin.millionaire.di.module.welcome.PlayModule;
import evdalin.millionaire.di.module.welcome.WelcomeModule;
import evdalin.millionaire.helper.Constants;
import evdalin.millionaire.helper.CountDownTimer;
import evdalin.millionaire.helper.GlobalVariables;
import evdalin.millionaire.helper.Utils;
import evdalin.millionaire.helper.custom.AlertDialog;
import evdalin.millionaire.helper.custom.CustomToast;
import evdalin.millionaire.view.AudioStartRunnable;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.dialog.GameOverDialog;
import evdalin.millionaire.view.dialog.OptionAuthorDialog;
import evdalin.millionaire.view.dialog.OptionPeopleDialog;
import evdalin.millionaire.view.fragment.BaseFragment;
import evdalin.millionaire.view.fragment.home.HomeFragment;

/**
 * Acts as the completion listener of every MediaPlayer it creates. initComponents and initAds
 * register it with the activity, the game-over dialog and the rewarded video ad, so those objects
 * call back into the methods below.
 */
public class PlayFragment extends BaseFragment implements PlayView, MediaPlayer.OnCompletionListener, WelcomeActivity.WelcomeInterface, GameOverDialog.GameOverInterface, RewardedVideoAdListener {

    /**
     * Shown after the lose sound ends, with mGameScore passed as the GameProtocol.SCORE argument.
     */
    @Inject
    GameOverDialog mGameOverDialog;
    /**
     * Plays one of three question backgrounds, chosen by question length when the question sound
     * ends.
     */
    @BindView(R.id.animationQuestion)
    LottieAnimationView mAnimationQuestion;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.labela)
    TextView labela;
    @BindView(R.id.animationAnswerA)
    LottieAnimationView animationAnswerA;
    @BindView(R.id.labelb)
    TextView labelb;
    @BindView(R.id.animationAnswerB)
    LottieAnimationView animationAnswerB;
    @BindView(R.id.labelc)
    TextView labelc;
    @BindView(R.id.animationAnswerC)
    LottieAnimationView animationAnswerC;
    @BindView(R.id.labeld)
    TextView labeld;
    @BindView(R.id.animationAnswerD)
    LottieAnimationView animationAnswerD;
    @BindView(R.id.tvanswerA)
    TextView tvanswerA;
    @BindView(R.id.tvanswerC)
    TextView tvanswerC;
    @BindView(R.id.tvanswerB)
    TextView tvanswerB;
    @BindView(R.id.tvanswerD)
    TextView tvanswerD;
    /**
     * Shows the countdown as 00:ss while a timer runs, and the default text after resetTimer.
     */
    @BindView(R.id.coundownTimer)
    TextView coundownTimer;
    /**
     * Shows mGameScore after each correct answer, and the default text after resetGameScore.
     */
    @BindView(R.id.coundownMoney)
    TextView coundownMoney;
    /**
     * These four markers show which lifelines were used; resetOptionAlreadyPicked hides them all
     * for a new game or on leaving.
     */
    @BindView(R.id.imvPickedFifty)
    ImageView imvPickedFifty;
    @BindView(R.id.imvCall)
    ImageView imvCall;
    @BindView(R.id.imvAuthor)
    ImageView imvAuthor;
    @BindView(R.id.imvPeople)
    ImageView imvPeople;
    /**
     * The panel holding the question and answers. It is hidden between questions and on leaving,
     * and a tap on it briefly reopens the question drawer.
     */
    @BindView(R.id.mainGame)
    RelativeLayout mainGame;
    @BindView(R.id.lnQuestion)
    ConstraintLayout lnQuestion;
    @Inject
    OptionPeopleDialog mOptionPeopleDialog;
    @Inject
    OptionAuthorDialog mOptionAuthorDialog;
    /**
     * Future of the task that starts the current player. closeAudio and resetMediaPlayer cancel it
     * with interruption, so it must be non-null before they run; initAudio sets it when the view
     * is created.
     */
    private Future mAudioRunningTaskFuture;
    /**
     * The single player in use. Each method that starts a sound releases the old instance when
     * there is one and creates a new one, which has no completion listener, so each of them sets
     * this fragment as listener again.
     */
    private MediaPlayer mMediaPlayer;
    @Inject
    Context mContext;
    @Inject
    PlayPresenter mPlayPresenter;
    /**
     * Supplies the UI thread, the support fragment manager for the dialogs, and the question
     * drawer and fragment pop used by this screen.
     */
    @Inject
    WelcomeActivity mActivity;
    @Inject
    CustomToast mCustomToast;
    /**
     * The answer view whose animation must be stopped later. It is set to the picked view on
     * questions 6 to 15 and to whichever view gets the looping correct-answer animation;
     * resetAnimLoop clears it.
     */
    private LottieAnimationView mAnimationView;
    /**
     * The current question. Its result string is compared, after trimming, with the answer texts
     * to judge a pick, to hide wrong answers and to name the right letter after an ad.
     */
    private Millionaire mMillionaire;
    /**
     * Per-level comma lists of question ids this device was asked. updateQuestion and
     * playGameAgain dereference it, so showPreviousQuestionUser must set it before the first
     * question arrives.
     */
    private Device mDevice;
    /**
     * Answer text picked on questions 6 to 15, read only after the final-answer sound ends.
     */
    private TextView mTextViewPicked;
    /**
     * Order of the current question; a tap on mainGame reopens the drawer for it.
     */
    private QUESTION orderQuestion;
    /**
     * Audio session ids of the last player created for each kind of sound. Each stays 0 until that
     * sound is first played, and onCompletion matches the finished player against them to pick the
     * next step.
     */
    private int mSessionStart;
    private int mSessionQuestion;
    private int mSessionA;
    private int mSessionB;
    private int mSessionC;
    private int mSessionD;
    private int mSessionCorrectAnswer;
    private int mSessionLose;
    private int mSessionPartOne;
    private int mSessionPartTwo;
    private int mSessionWelcomeRoundTwo;
    private int mSessionOptionFifth;
    private int mSessionOptionAuthor;
    private int mSessionOptionPeople;
    private int mSessionFinalAnswer;
    /**
     * Comma list of ids of questions answered correctly in this game, built in
     * updateScoreQuestion. Empty means none, and then updateDataUserPlayingSuccess saves no score.
     */
    private String mGameQuestion;
    /**
     * Answer and lifeline taps are ignored until the first answer D sound ends; this class only
     * ever sets it to true.
     */
    private boolean allowToPickGame = false;
    /**
     * Gate for onCompletion. Most methods that start a sound set it to true, and each branch
     * clears it so one finished sound leads to one step; the correct-answer branch leaves that to
     * its dialog buttons.
     */
    private boolean isAllowRun;
    private int mGameScore;
    private AlertDialog mAlertDialogConfirm;
    /**
     * While true, isExistedGame does not show the leave confirmation. It is set when the start
     * sound ends and when moving to a next question, and cleared when answer D starts loading or
     * when the game ends after question 15.
     */
    private boolean isBlockDialogConfirmExisted = false;
    private CountDownTimer mCountDownTimer;
    /**
     * Milliseconds left on the countdown, updated on each tick and used as the start value by
     * startTimer. stopTimer puts it back to 30000, so a question started after resetTimer gets the
     * full 30 seconds.
     */
    private long timeLeftInMilliseconds = 30000;
    @Inject
    RewardedVideoAd mRewardedVideoAd;
    /**
     * Both dialogs are dismissed on every leave or restart path.
     */
    private AlertDialog mAlertDialogAdv;
    private AlertDialog mAlertDialogGame;

    /**
     * Builds the subcomponent chain and injects the fields above. The casts require this fragment
     * to sit in a WelcomeActivity with a HomeFragment parent; any other host throws
     * ClassCastException.
     */
    private void distributedDaggerComponents() {
        Application.getInstance().getAppComponent()
                .plus(new WelcomeModule((WelcomeActivity) getActivity()))
                .plus(new HomeModule((HomeFragment) getParentFragment()))
                .plus(new PlayModule(this))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_play, container, false);
        // Injection must come before bindView and initComponents, because initComponents already
        // uses the injected dialogs, presenter and activity and bound views such as coundownMoney.
        distributedDaggerComponents();
        bindView(view);
        initComponents();
        return view;
    }

    @Override
    public void initComponents() {
        // The start sound plays first; when it ends, the mSessionStart branch of onCompletion
        // requests question one.
        initAudio();
        initCoundown();

        initAds();

        resetGameScore();

        isAllowRun = true;
        // Lifeline buttons stay inert until loadMusicFollowAnswer sets this flag for answer D.
        GlobalVariables.setOPTION(false);

        Utils.resetOptionPlayGame(mContext);
        resetOptionAlreadyPicked();

        mGameOverDialog.setParentFragment(mContext, mActivity, this);
        mOptionAuthorDialog.setParentFragment(mContext, mActivity);
        mOptionPeopleDialog.setParentFragment(mContext, mActivity);

        mGameOverDialog.attachGameOverInterface(this);
        mActivity.attachWelcomeInterface(this);
        mActivity.attachOptionInterface(this);

        // initAudio created the start player without a listener; it is attached here, once the
        // dialogs and interfaces are wired.
        mMediaPlayer.setOnCompletionListener(this);

        mPlayPresenter.getCurrentUserPlaying();
    }

    /**
     * Clearing mGameQuestion means a game that ends before any correct answer saves no score.
     */
    private void resetGameScore() {
        mGameScore = 0;
        mGameQuestion = "";
        coundownMoney.setText(getString(R.string.coundown_money));
    }

    /**
     * The listener is set before the first load so that load and reward callbacks reach this
     * fragment.
     */
    private void initAds() {
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    private void resetOptionAlreadyPicked() {
        imvPickedFifty.setVisibility(View.GONE);
        imvCall.setVisibility(View.GONE);
        imvAuthor.setVisibility(View.GONE);
        imvPeople.setVisibility(View.GONE);
    }

    private void initCoundown() {
        coundownTimer.setText(getString(R.string.coundown_timer));
        coundownMoney.setText(getString(R.string.coundown_money));
    }

    /**
     * Shows a leave confirmation unless it is already added or isBlockDialogConfirmExisted is set.
     * The dialog and its listeners are created only on the first call, so they keep that first
     * call's array. The value returned is read right after show is requested, before any button
     * can be pressed; the leaving itself happens inside the positive listener.
     */
    @Override
    public boolean isExistedGame() {
        final boolean[] isGameLeaving = {false};
        if (mAlertDialogConfirm == null) {
            mAlertDialogConfirm = new AlertDialog().createDialog(getString(R.string.warning_leave_game),
                    getString(R.string.btn_dong_y),
                    getString(R.string.btn_huy_bo));
            mAlertDialogConfirm.setOnPositiveListener(new AlertDialog.OnPositiveListener() {
                @Override
                public void onPositiveListener() {
                    // Leaving stops the audio first. It then pops and hides the screen, restores
                    // the animations and parent views, saves the device's asked questions, resets
                    // lifelines and timer, and dismisses any other open dialog.
                    closeAudio();
                    isGameLeaving[0] = true;
                    mActivity.getPopFragment();
                    mainGame.setVisibility(View.GONE);
                    resetAnimLoop(mAnimationView);
                    if (mAnimationView == animationAnswerA) {
                        resetAnimLoop(animationAnswerA);
                    } else if (mAnimationView == animationAnswerB) {
                        resetAnimLoop(animationAnswerB);
                    } else if (mAnimationView == animationAnswerC) {
                        resetAnimLoop(animationAnswerC);
                    } else if (mAnimationView == animationAnswerD) {
                        resetAnimLoop(animationAnswerD);
                    }
                    // Many steps disable the parent view group while a sound plays, so it is
                    // enabled again for the screen below.
                    Utils.enableDisableViewGroup((ViewGroup) getView().getParent(), true);
                    // Saving the device keeps the question ids asked in this game, which
                    // sessionPreviousQuestion later feeds to the question draw.
                    saveCurrentUser();

                    Utils.resetOptionPlayGame(mContext);
                    resetOptionAlreadyPicked();
                    resetTimer();

                    if (mAlertDialogGame != null) {
                        mAlertDialogGame.dismiss();
                    }

                    if (mAlertDialogAdv != null) {
                        mAlertDialogAdv.dismiss();
                    }
                }
            });

            mAlertDialogConfirm.setOnNegativeListener(new AlertDialog.OnNegativeListener() {
                @Override
                public void onNegativeListener() {
                    mAlertDialogConfirm.dismiss();
                    isGameLeaving[0] = false;

                    if (mAlertDialogGame != null) {
                        mAlertDialogGame.dismiss();
                    }

                    if (mAlertDialogAdv != null) {
                        mAlertDialogAdv.dismiss();
                    }
                }
            });
        }

        // show is skipped while the dialog is already added, so repeated calls do not stack it.
        if (!mAlertDialogConfirm.isAdded() && !isBlockDialogConfirmExisted)
            mAlertDialogConfirm.show(mActivity.getSupportFragmentManager(), getString(R.string.error));

        return isGameLeaving[0];
    }

    /**
     * Hands mDevice, with the ids appended by sessionCurrentUser, to the presenter; called on
     * leaving and when the lose sound ends.
     */
    private void saveCurrentUser() {
        mPlayPresenter.saveCurrentDevice(mDevice);
    }

    /**
     * Stamps the save time on the calling thread with the pattern HH:mm:ss dd/MM/yyyy, then rounds
     * the score and saves it on an AsyncTask thread.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void updateDataUserPlayingSuccess() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss" + " " + "dd/MM/yyyy");
        final String mScoreTime = simpleDateFormat.format(Calendar.getInstance().getTime());
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Saves only for a signed-in email and only if at least one question was answered
                // correctly (mGameQuestion is filled in updateScoreQuestion). This runs on the
                // AsyncTask thread and works on a copy, so mGameScore is left to the game.
                int gameScore = mGameScore;
                if (!TextUtils.equals(SessionManager.getInstance(mContext).getEmail(), "") && !TextUtils.equals(mGameQuestion, "")) {
                    // Rounds down to the last step reached among 0, 2000, 22000 and 150000. For
                    // example, 1000 gives 0, 15000 gives 2000, 22000 stays 22000, and any score
                    // from 150000 up gives 150000.
                    if (gameScore < 2000) {
                        gameScore = 0;
                    } else if (gameScore >= 2000 && gameScore < 22000) {
                        gameScore = 2000;
                    } else if (gameScore >= 22000 && gameScore < 150000) {
                        gameScore = 22000;
                    } else {
                        gameScore = 150000;
                    }

                    mPlayPresenter.saveGamePlayer(gameScore, mScoreTime, mGameQuestion);
                }
                return null;
            }
        }.execute();
    }

    /**
     * Hides the given view, turns its looping off and cancels its animation. It then sets the
     * plain answer animation on all four answers, so a correct-answer animation is replaced even
     * when the argument is null.
     */
    private void resetAnimLoop(LottieAnimationView animationView) {
        if (animationView != null) {
            animationView.setVisibility(View.GONE);
            animationView.loop(false);
            animationView.cancelAnimation();
            animationView.setAnimation("answer.json");
            animationView.playAnimation();
        }

        animationAnswerA.setAnimation("answer.json");
        animationAnswerA.playAnimation();

        animationAnswerB.setAnimation("answer.json");
        animationAnswerB.playAnimation();

        animationAnswerC.setAnimation("answer.json");
        animationAnswerC.playAnimation();

        animationAnswerD.setAnimation("answer.json");
        animationAnswerD.playAnimation();
    }

    /**
     * Fifty-fifty: hides visible answers whose text differs from the result, checking B, A, D, C
     * in that order and repeating until two are hidden. With the result C, B and A go; with the
     * result A, B and D go. The loop ends only at two hidden answers, so it needs at least two
     * visible wrong answers.
     */
    private void removeAnswer() {
        int countCheck = 0;
        while (true) {
            if (tvanswerB.getVisibility() == View.VISIBLE) {
                if (!TextUtils.equals(mMillionaire.getMillionaireResult().trim(), mMillionaire.getMillionaireAnswerb().trim())) {
                    tvanswerB.setVisibility(View.GONE);
                    labelb.setVisibility(View.GONE);
                    animationAnswerB.setVisibility(View.GONE);
                    countCheck++;
                    if (countCheck == 2)
                        break;
                }
            }

            if (tvanswerA.getVisibility() == View.VISIBLE) {
                if (!TextUtils.equals(mMillionaire.getMillionaireResult().trim(), mMillionaire.getMillionaireAnswera().trim())) {
                    tvanswerA.setVisibility(View.GONE);
                    labela.setVisibility(View.GONE);
                    animationAnswerA.setVisibility(View.GONE);
                    countCheck++;
                    if (countCheck == 2)
                        break;
                }
            }

            if (tvanswerD.getVisibility() == View.VISIBLE) {
                if (!TextUtils.equals(mMillionaire.getMillionaireResult().trim(), mMillionaire.getMillionaireAnswerd().trim())) {
                    tvanswerD.setVisibility(View.GONE);
                    labeld.setVisibility(View.GONE);
                    animationAnswerD.setVisibility(View.GONE);
                    countCheck++;
                    if (countCheck == 2)
                        break;
                }
            }

            if (tvanswerC.getVisibility() == View.VISIBLE) {
                if (!TextUtils.equals(mMillionaire.getMillionaireResult().trim(), mMillionaire.getMillionaireAnswerc().trim())) {
                    tvanswerC.setVisibility(View.GONE);
                    labelc.setVisibility(View.GONE);
                    animationAnswerC.setVisibility(View.GONE);
                    countCheck++;
                    if (countCheck == 2)
                        break;
                }
            }
        }

        // Records the hidden letters. A always goes to setOption; B, C or D go to setOption when
        // getOption is empty and to setOptionOther otherwise.
        if (labela.getVisibility() == View.GONE) {
            SessionManager.getInstance(mContext).setOption("A");
        }

        if (labelb.getVisibility() == View.GONE) {
            if (TextUtils.equals(SessionManager.getInstance(mContext).getOption(), ""))
                SessionManager.getInstance(mContext).setOption("B");
            else
                SessionManager.getInstance(mContext).setOptionOther("B");
        }

        if (labelc.getVisibility() == View.GONE) {
            if (TextUtils.equals(SessionManager.getInstance(mContext).getOption(), ""))
                SessionManager.getInstance(mContext).setOption("C");
            else
                SessionManager.getInstance(mContext).setOptionOther("C");
        }

        if (labeld.getVisibility() == View.GONE) {
            if (TextUtils.equals(SessionManager.getInstance(mContext).getOption(), ""))
                SessionManager.getInstance(mContext).setOption("D");
            else
                SessionManager.getInstance(mContext).setOptionOther("D");
        }
    }

    /**
     * Stops the timer and audio, pops this screen and re-enables the views below, then dismisses
     * every dialog this fragment may have open.
     */
    @Override
    public void moveToMenu() {
        resetTimer();
        closeAudio();
        mActivity.getPopFragment();
        mainGame.setVisibility(View.GONE);
        Utils.enableDisableViewGroup((ViewGroup) getView().getParent(), true);
        if (mAlertDialogGame != null)
            mAlertDialogGame.dismiss();

        if (mAlertDialogAdv != null)
            mAlertDialogAdv.dismiss();

        if (mAlertDialogConfirm != null)
            mAlertDialogConfirm.dismiss();
    }

    /**
     * Restarts at question one without the start sound. Markers, timer, score, audio, animations
     * and dialogs are reset, the device lists are copied into the session again, and question one
     * is requested.
     */
    @Override
    public void playGameAgain() {
        resetOptionAlreadyPicked();
        resetTimer();
        resetGameScore();

        closeAudio();
        mainGame.setVisibility(View.GONE);
        resetAnimLoop(mAnimationView);
        if (mAnimationView == animationAnswerA) {
            resetAnimLoop(animationAnswerA);
        } else if (mAnimationView == animationAnswerB) {
            resetAnimLoop(animationAnswerB);
        } else if (mAnimationView == animationAnswerC) {
            resetAnimLoop(animationAnswerC);
        } else if (mAnimationView == animationAnswerD) {
            resetAnimLoop(animationAnswerD);
        }

        Utils.enableDisableViewGroup((ViewGroup) getView().getParent(), true);
        mGameOverDialog.dismiss();

        isAllowRun = true;
        resetAnimationWhenLoadNewQuestion();
        // mDevice now also holds the ids this game appended, so the next draw skips those
        // questions too.
        sessionPreviousQuestion();
        loadNextQuestion(QUESTION.ONE);

        if (mAlertDialogGame != null)
            mAlertDialogGame.dismiss();

        if (mAlertDialogAdv != null)
            mAlertDialogAdv.dismiss();

        if (mAlertDialogConfirm != null)
            mAlertDialogConfirm.dismiss();
    }

    /**
     * Cancels the start task and resets the player on the UI thread. runOnUiThread runs at once
     * when called on that thread, so callers already on it, such as onClick, reset the player
     * before their following release.
     */
    private void resetMediaPlayer(MediaPlayer mediaPlayer) {
        mAudioRunningTaskFuture.cancel(true);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mediaPlayer.reset();
            }
        });
    }

    /**
     * Each branch fires only when isAllowRun is set, the player is not playing, and the current
     * player's session id equals the stored id for that sound. Branches are checked in order
     * within one call and read the current field. A branch that starts a new sound and sets
     * isAllowRun again therefore exposes the new player to the branches after it, which relies on
     * each new player reporting a session id other than the stored ones.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onCompletion(final MediaPlayer mediaPlayer) {
        // Start sound ended: question one is requested, and the leave confirmation stays blocked
        // while it is read out.
        if (isAllowRun && !mMediaPlayer.isPlaying() && mMediaPlayer.getAudioSessionId() == mSessionStart) {
            isAllowRun = false;
            isBlockDialogConfirmExisted = true;
            loadNextQuestion(QUESTION.ONE);
        }

        // Question sound ended: the drawer closes, the panel appears and the background animation
        // starts; the question text and answer A follow one second later.
        if (isAllowRun && !mMediaPlayer.isPlaying() && mMediaPlayer.getAudioSessionId() == mSessionQuestion) {
            isAllowRun = false;
            mActivity.closeDrawerQuestion();
            mainGame.setVisibility(View.VISIBLE);

            // Longer questions get taller backgrounds: 140 characters pick v2, 100 pick v1, and
            // exactly 90 still picks the plain one.
            if (mMillionaire.getMillionaireQuestion().length() > 130) {
                mAnimationQuestion.setAnimation("question_v2.json");
            } else if (mMillionaire.getMillionaireQuestion().length() > 90) {
                mAnimationQuestion.setAnimation("question_v1.json");
            } else {
                mAnimationQuestion.setAnimation("question.json");
            }

            mAnimationQuestion.playAnimation();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed run skips its work if the view field has been cleared by then.
                    if (tvQuestion != null) {
                        tvQuestion.setText(mMillionaire.getMillionaireQuestion());
                        loadAnswer(ANSWER.A);
                    }
                }
            }, 1000);
        }

        // Waiting music that runs out before a pick ends the game like a wrong answer; the
        // round-two branch below does the same.
        if (isAllowRun && !mMediaPlayer.isPlaying() && mMediaPlayer.getAudioSessionId() == mSessionPartOne) {
            isAllowRun = false;
            Utils.enableDisableViewGroup((ViewGroup) getView().getParent(), false);
            resetMediaPlayer(mediaPlayer);
            finishGame();
        }

        if (isAllowRun && !mMediaPlayer.isPlaying() && mMediaPlayer.getAudioSessionId() == mSessionPartTwo) {
            isAllowRun = false;
            Utils.enableDisableViewGroup((ViewGroup) getView().getParent(), false);
            resetMediaPlayer(mediaPlayer);
            finishGame();
        }

        // Each letter sound that ends loads the next answer, so A, B, C and D appear one after
        // another.
        if (isAllowRun && !mMediaPlayer.isPlaying() && mMediaPlayer.getAudioSessionId() == mSessionA) {
            isAllowRun = false;
            loadAnswer(ANSWER.B);
        }

        if (isAllowRun && !mMediaPlayer.isPlaying() && mMediaPlayer.getAudioSessionId() == mSessionB) {
            isAllowRun = false;
            loadAnswer(ANSWER.C);
        }

        if (isAllowRun && !mMediaPlayer.isPlaying() && mMediaPlayer.getAudioSessionId() == mSessionC) {
            isAllowRun = false;
            loadAnswer(ANSWER.D);
        }

        // Answer D finished: waiting music starts, picks are allowed, and the parent views are
        // enabled again.
        if (isAllowRun && !mMediaPlayer.isPlaying() && mMediaPlayer.getAudioSessionId() == mSessionD) {
            isAllowRun = false;
            runningBackgroundPart();
            allowToPickGame = true;
            if (getView() != null) {
                Utils.enableDisableViewGroup((ViewGroup) getView().getParent(), true);
            }
        }

        // Correct-answer sound ended: the score is taken for the current question number, and the
        // player is asked whether to go on. This branch does not clear isAllowRun; the dialog
        // buttons do, and the isAdded check keeps a second completion from showing the dialog
        // twice.
        if (isAllowRun && !mMediaPlayer.isPlaying() && mMediaPlayer.getAudioSessionId() == mSessionCorrectAnswer) {
            String questionNumber = GameData.getInstance().get(GameProtocol.MILLIONAIRE_QUESTION);
            updateScoreQuestion(questionNumber);
            if (mAlertDialogGame == null) {
                mAlertDialogGame = new AlertDialog().createDialog(getString(R.string.warning_keep_playing),
                        getString(R.string.btn_dong_y),
                        getString(R.string.btn_stop));
                mAlertDialogGame.setOnPositiveListener(new AlertDialog.OnPositiveListener() {
                    @Override
                    public void onPositiveListener() {
                        // Going on clears the correct-answer animation before moving to the next
                        // question.
                        isAllowRun = false;
                        resetAnimLoop(mAnimationView);
                        moveToNextQuestion();
                    }
                });

                mAlertDialogGame.setOnNegativeListener(new AlertDialog.OnNegativeListener() {
                    @Override
                    public void onNegativeListener() {
                        // Stopping ends the game through the lose sound, whose completion shows
                        // the game-over dialog with the score reached.
                        isAllowRun = false;
                        Utils.enableDisableViewGroup((ViewGroup) getView().getParent(), false);
                        finishGame();
                    }
                });
            }
            if (!mAlertDialogGame.isAdded())
                mAlertDialogGame.show(mActivity.getSupportFragmentManager(), getString(R.string.error));
        }

        // The round-two sound ended, so question six's own sound starts.
        if (isAllowRun && !mMediaPlayer.isPlaying() && mMediaPlayer.getAudioSessionId() == mSessionWelcomeRoundTwo) {
            isAllowRun = false;
            loadQuestionRoundTwo();
        }

        // Author lifeline sound ended: the timer resumes, waiting music starts over and the author
        // dialog closes.
        if (isAllowRun && !mMediaPlayer.isPlaying() && mMediaPlayer.getAudioSessionId() == mSessionOptionAuthor) {
            isAllowRun = false;
            resumeTimer();
            resetMediaPlayer(mediaPlayer);
            runningBackgroundPart();
            if (mOptionAuthorDialog != null)
                mOptionAuthorDialog.dismiss();
        }

        // Fifty-fifty sound ended: two wrong answers are hidden before the timer resumes and
        // waiting music starts over.
        if (isAllowRun && !mMediaPlayer.isPlaying() && mMediaPlayer.getAudioSessionId() == mSessionOptionFifth) {
            isAllowRun = false;
            removeAnswer();
            resumeTimer();
            resetMediaPlayer(mediaPlayer);
            runningBackgroundPart();
            Utils.enableDisableViewGroup((ViewGroup) getView().getParent(), true);
        }

        // People lifeline sound ended: same steps as the author branch, closing the people dialog.
        if (isAllowRun && !mMediaPlayer.isPlaying() && mMediaPlayer.getAudioSessionId() == mSessionOptionPeople) {
            isAllowRun = false;
            resumeTimer();
            resetMediaPlayer(mediaPlayer);
            runningBackgroundPart();
            if (mOptionPeopleDialog != null)
                mOptionPeopleDialog.dismiss();
        }

        // Final-answer sound on questions 6 to 15 ended; half a second later the picked text is
        // judged the same way as a quick pick.
        if (isAllowRun && !mMediaPlayer.isPlaying() && mMediaPlayer.getAudioSessionId() == mSessionFinalAnswer) {
            isAllowRun = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.equals(mMillionaire.getMillionaireResult().trim(), mTextViewPicked.getText().toString().trim())) {
                        viewAnimationWhenCorrectAnswer(mAnimationView);
                        closeAudio();
                        loadAudioWhenCorrectAnswer();
                    } else {
                        viewCorrectAnswer(mMillionaire.getMillionaireResult(), mTextViewPicked);
                        closeAudio();
                        finishGame();
                    }
                }
            }, 500);
        }

        // Lose sound ended: the timer is reset, the device saved and the animation cleared, then
        // the game-over dialog shows the score.
        if (isAllowRun && !mMediaPlayer.isPlaying() && mMediaPlayer.getAudioSessionId() == mSessionLose) {
            isAllowRun = false;

            resetTimer();
            saveCurrentUser();

            resetAnimLoop(mAnimationView);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The show is posted to a Handler on the UI thread, so it runs on a later pass
                    // of the main loop rather than inside this callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            FragmentManager fragmentManager = getChildFragmentManager();
                            Bundle bundle = new Bundle();
                            bundle.putInt(GameProtocol.SCORE, mGameScore);
                            mGameOverDialog.setArguments(bundle);
                            mGameOverDialog.show(fragmentManager, Constants.FRG_DIALOG_TAG.DIALOG_GAME_OVER);
                        }
                    });
                }
            });
        }
    }

    /**
     * Sets the score from the GameScore table entry for the question number string, such as "3".
     * mGameQuestion grows from empty to "17" and then to "17,42" as ids 17 and 42 are answered; a
     * null value is handled like empty.
     */
    private void updateScoreQuestion(String gameQuestion) {
        mGameScore = Integer.parseInt(GameScore.getInstance().get(gameQuestion));
        if (!TextUtils.equals(mGameQuestion, "") && mGameQuestion != null) {
            mGameQuestion = mGameQuestion + "," + String.valueOf(mMillionaire.getMillionaireID());
        } else {
            mGameQuestion = String.valueOf(mMillionaire.getMillionaireID());
        }
        coundownMoney.setText(String.valueOf(mGameScore));
    }

    /**
     * Advances from the stored question number n to question n+1. After 15 the game ends, as when
     * the player stops, with the leave confirmation open again. For any other value nothing is
     * loaded.
     */
    private void moveToNextQuestion() {
        resetTimer();
        String questionNumber = GameData.getInstance().get(GameProtocol.MILLIONAIRE_QUESTION);
        resetAnimationWhenLoadNewQuestion();
        // The leave confirmation is blocked while the next question is read out, until answer D
        // starts loading.
        isBlockDialogConfirmExisted = true;
        if (Integer.parseInt(questionNumber) == 1) {
            loadNextQuestion(QUESTION.TWO);
        } else if (Integer.parseInt(questionNumber) == 2) {
            loadNextQuestion(QUESTION.THREE);
        } else if (Integer.parseInt(questionNumber) == 3) {
            loadNextQuestion(QUESTION.FOUR);
        } else if (Integer.parseInt(questionNumber) == 4) {
            loadNextQuestion(QUESTION.FIVE);
        } else if (Integer.parseInt(questionNumber) == 5) {
            loadNextQuestion(QUESTION.SIX);
        } else if (Integer.parseInt(questionNumber) == 6) {
            loadNextQuestion(QUESTION.SEVEN);
        } else if (Integer.parseInt(questionNumber) == 7) {
            loadNextQuestion(QUESTION.EIGHT);
        } else if (Integer.parseInt(questionNumber) == 8) {
            loadNextQuestion(QUESTION.NINE);
        } else if (Integer.parseInt(questionNumber) == 9) {
            loadNextQuestion(QUESTION.TEN);
        } else if (Integer.parseInt(questionNumber) == 10) {
            loadNextQuestion(QUESTION.ELEVEN);
        } else if (Integer.parseInt(questionNumber) == 11) {
            loadNextQuestion(QUESTION.TWELVE);
        } else if (Integer.parseInt(questionNumber) == 12) {
            loadNextQuestion(QUESTION.THIRTEEN);
        } else if (Integer.parseInt(questionNumber) == 13) {
            loadNextQuestion(QUESTION.FOURTEEN);
        } else if (Integer.parseInt(questionNumber) == 14) {
            loadNextQuestion(QUESTION.FIFTEEN);
        } else if (Integer.parseInt(questionNumber) == 15) {
            // No next question follows to clear the block, so it is cleared here.
            isBlockDialogConfirmExisted = false;
            finishGame();
        }
    }

    /**
     * Hides the panel, clears the question and answer texts and turns lifelines off, so nothing
     * from the previous question shows while the next one is read.
     */
    private void resetAnimationWhenLoadNewQuestion() {
        GlobalVariables.setOPTION(false);
        mainGame.setVisibility(View.GONE);
        tvQuestion.setText("");

        labela.setVisibility(View.GONE);
        tvanswerA.setVisibility(View.GONE);
        tvanswerA.setText("");
        animationAnswerA.setVisibility(View.GONE);

        labelb.setVisibility(View.GONE);
        tvanswerB.setVisibility(View.GONE);
        tvanswerB.setText("");
        animationAnswerB.setVisibility(View.GONE);

        labelc.setVisibility(View.GONE);
        tvanswerC.setVisibility(View.GONE);
        tvanswerC.setText("");
        animationAnswerC.setVisibility(View.GONE);

        labeld.setVisibility(View.GONE);
        tvanswerD.setVisibility(View.GONE);
        tvanswerD.setText("");
        animationAnswerD.setVisibility(View.GONE);
    }

    /**
     * Receives a question with its order. It records the question id for its level in GameData and
     * mDevice, then plays the question sound, or for question six the round-two sound first.
     */
    @Override
    public void updateQuestion(Millionaire millionaire, QUESTION order) {
        updatePlayerGameData(millionaire);
        mMillionaire = millionaire;
        sessionCurrentUser(millionaire);
        orderQuestion = order;
        // Question six goes through moveToRoundTwo, whose sound ending starts
        // loadQuestionRoundTwo, so GameData keeps the previous question number until then.
        if (orderQuestion == QUESTION.SIX) {
            moveToRoundTwo(orderQuestion);
        } else {
            // getMusicQuestion also writes the question number into GameData, which later steps
            // parse.
            if (mMediaPlayer == null) {
                mMediaPlayer = MediaPlayer.create(mActivity, getMusicQuestion(order));
            } else {
                mMediaPlayer.release();
                mMediaPlayer = MediaPlayer.create(mActivity, getMusicQuestion(order));
            }
            mSessionQuestion = mMediaPlayer.getAudioSessionId();

            // Each sound gets a new cached thread pool to run AudioStartRunnable; isAllowRun is
            // set before the start so that the completion is handled.
            ExecutorService executorService = Executors.newCachedThreadPool();
            isAllowRun = true;
            mAudioRunningTaskFuture = executorService.submit(new AudioStartRunnable(mMediaPlayer));
            // The drawer opened here closes when the question sound ends.
            mActivity.openDrawerQuestion(order);
            mMediaPlayer.setOnCompletionListener(this);
        }
    }

    /**
     * Any disposable handed over is disposed at once; null is ignored.
     */
    @Override
    public void setDisposable(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Keeps the device record and copies its level lists into the session.
     */
    @Override
    public void showPreviousQuestionUser(Device device) {
        mDevice = device;
        sessionPreviousQuestion();
    }

    /**
     * The device's per-level lists become the session's, which the question draw reads, so a
     * question this device was asked is skipped in the next game.
     */
    private void sessionPreviousQuestion() {
        SessionManager sessionManager = SessionManager.getInstance(mContext);
        sessionManager.setLevel01(mDevice.getUserMillionaireLevelOne());
        sessionManager.setLevel02(mDevice.getUserMillionaireLevelTwo());
        sessionManager.setLevel03(mDevice.getUserMillionaireLevelThree());
        sessionManager.setLevel04(mDevice.getUserMillionaireLevelFour());
        sessionManager.setLevel05(mDevice.getUserMillionaireLevelFive());
        sessionManager.setLevel06(mDevice.getUserMillionaireLevelSix());
        sessionManager.setLevel07(mDevice.getUserMillionaireLevelSeven());
        sessionManager.setLevel08(mDevice.getUserMillionaireLevelEight());
        sessionManager.setLevel09(mDevice.getUserMillionaireLevelNine());
        sessionManager.setLevel10(mDevice.getUserMillionaireLevelTen());
        sessionManager.setLevel11(mDevice.getUserMillionaireLevelEleven());
        sessionManager.setLevel12(mDevice.getUserMillionaireLevelTwelve());
        sessionManager.setLevel13(mDevice.getUserMillionaireLevelThirteen());
        sessionManager.setLevel14(mDevice.getUserMillionaireLevelFourteen());
        sessionManager.setLevel15(mDevice.getUserMillionaireLevelFifthteen());
    }

    @Override
    public void saveGamePlayerFailure(final String message) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets the device id and appends the question id to the device's list for the question's
     * level. With the list "12,40" and id 40, the string "12,40,40" is passed to
     * avoidDuplicateItemInString; a null or empty list becomes just the id. Levels outside 1 to 15
     * change nothing.
     */
    private void sessionCurrentUser(Millionaire millionaire) {
        mDevice.setUserDeviceID(Utils.getDeviceId());

        switch (millionaire.getMillionaireLevel()) {
            case 1:
                if (mDevice.getUserMillionaireLevelOne() != null && !TextUtils.equals(mDevice.getUserMillionaireLevelOne(), ""))
                    mDevice.setUserMillionaireLevelOne(Utils.avoidDuplicateItemInString(mDevice.getUserMillionaireLevelOne() + "," + String.valueOf(millionaire.getMillionaireID())));
                else
                    mDevice.setUserMillionaireLevelOne(String.valueOf(millionaire.getMillionaireID()));
                break;

            case 2:
                if (mDevice.getUserMillionaireLevelTwo() != null && !TextUtils.equals(mDevice.getUserMillionaireLevelTwo(), ""))
                    mDevice.setUserMillionaireLevelTwo(Utils.avoidDuplicateItemInString(mDevice.getUserMillionaireLevelTwo() + "," + String.valueOf(millionaire.getMillionaireID())));
                else
                    mDevice.setUserMillionaireLevelTwo(String.valueOf(millionaire.getMillionaireID()));
                break;

            case 3:
                if (mDevice.getUserMillionaireLevelThree() != null && !TextUtils.equals(mDevice.getUserMillionaireLevelThree(), ""))
                    mDevice.setUserMillionaireLevelThree(Utils.avoidDuplicateItemInString(mDevice.getUserMillionaireLevelThree() + "," + String.valueOf(millionaire.getMillionaireID())));
                else
                    mDevice.setUserMillionaireLevelThree(String.valueOf(millionaire.getMillionaireID()));
                break;

            case 4:
                if (mDevice.getUserMillionaireLevelFour() != null && !TextUtils.equals(mDevice.getUserMillionaireLevelFour(), ""))
                    mDevice.setUserMillionaireLevelFour(Utils.avoidDuplicateItemInString(mDevice.getUserMillionaireLevelFour() + "," + String.valueOf(millionaire.getMillionaireID())));
                else
                    mDevice.setUserMillionaireLevelFour(String.valueOf(millionaire.getMillionaireID()));
                break;

            case 5:
                if (mDevice.getUserMillionaireLevelFive() != null && !TextUtils.equals(mDevice.getUserMillionaireLevelFive(), ""))
                    mDevice.setUserMillionaireLevelFive(Utils.avoidDuplicateItemInString(mDevice.getUserMillionaireLevelFive() + "," + String.valueOf(millionaire.getMillionaireID())));
                else
                    mDevice.setUserMillionaireLevelFive(String.valueOf(millionaire.getMillionaireID()));
                break;

            case 6:
                if (mDevice.getUserMillionaireLevelSix() != null && !TextUtils.equals(mDevice.getUserMillionaireLevelSix(), ""))
                    mDevice.setUserMillionaireLevelSix(Utils.avoidDuplicateItemInString(mDevice.getUserMillionaireLevelSix() + "," + String.valueOf(millionaire.getMillionaireID())));
                else
                    mDevice.setUserMillionaireLevelSix(String.valueOf(millionaire.getMillionaireID()));
                break;

            case 7:
                if (mDevice.getUserMillionaireLevelSeven() != null && !TextUtils.equals(mDevice.getUserMillionaireLevelSeven(), ""))
                    mDevice.setUserMillionaireLevelSeven(Utils.avoidDuplicateItemInString(mDevice.getUserMillionaireLevelSeven() + "," + String.valueOf(millionaire.getMillionaireID())));
                else
                    mDevice.setUserMillionaireLevelSeven(String.valueOf(millionaire.getMillionaireID()));
                break;

            case 8:
                if (mDevice.getUserMillionaireLevelEight() != null && !TextUtils.equals(mDevice.getUserMillionaireLevelEight(), ""))
                    mDevice.setUserMillionaireLevelEight(Utils.avoidDuplicateItemInString(mDevice.getUserMillionaireLevelEight() + "," + String.valueOf(millionaire.getMillionaireID())));
                else
                    mDevice.setUserMillionaireLevelEight(String.valueOf(millionaire.getMillionaireID()));
                break;

            case 9:
                if (mDevice.getUserMillionaireLevelNine() != null && !TextUtils.equals(mDevice.getUserMillionaireLevelNine(), ""))
                    mDevice.setUserMillionaireLevelNine(Utils.avoidDuplicateItemInString(mDevice.getUserMillionaireLevelNine() + "," + String.valueOf(millionaire.getMillionaireID())));
                else
                    mDevice.setUserMillionaireLevelNine(String.valueOf(millionaire.getMillionaireID()));
                break;

            case 10:
                if (mDevice.getUserMillionaireLevelTen() != null && !TextUtils.equals(mDevice.getUserMillionaireLevelTen(), ""))
                    mDevice.setUserMillionaireLevelTen(Utils.avoidDuplicateItemInString(mDevice.getUserMillionaireLevelTen() + "," + String.valueOf(millionaire.getMillionaireID())));
                else
                    mDevice.setUserMillionaireLevelTen(String.valueOf(millionaire.getMillionaireID()));
                break;

            case 11:
                if (mDevice.getUserMillionaireLevelEleven() != null && !TextUtils.equals(mDevice.getUserMillionaireLevelEleven(), ""))
                    mDevice.setUserMillionaireLevelEleven(Utils.avoidDuplicateItemInString(mDevice.getUserMillionaireLevelEleven() + "," + String.valueOf(millionaire.getMillionaireID())));
                else
                    mDevice.setUserMillionaireLevelEleven(String.valueOf(millionaire.getMillionaireID()));
                break;

            case 12:
                if (mDevice.getUserMillionaireLevelTwelve() != null && !TextUtils.equals(mDevice.getUserMillionaireLevelTwelve(), ""))
                    mDevice.setUserMillionaireLevelTwelve(Utils.avoidDuplicateItemInString(mDevice.getUserMillionaireLevelTwelve() + "," + String.valueOf(millionaire.getMillionaireID())));
                else
                    mDevice.setUserMillionaireLevelTwelve(String.valueOf(millionaire.getMillionaireID()));
                break;

            case 13:
                if (mDevice.getUserMillionaireLevelThirteen() != null && !TextUtils.equals(mDevice.getUserMillionaireLevelThirteen(), ""))
                    mDevice.setUserMillionaireLevelThirteen(Utils.avoidDuplicateItemInString(mDevice.getUserMillionaireLevelThirteen() + "," + String.valueOf(millionaire.getMillionaireID())));
                else
                    mDevice.setUserMillionaireLevelThirteen(String.valueOf(millionaire.getMillionaireID()));
                break;

            case 14:
                if (mDevice.getUserMillionaireLevelFourteen() != null && !TextUtils.equals(mDevice.getUserMillionaireLevelFourteen(), ""))
                    mDevice.setUserMillionaireLevelFourteen(Utils.avoidDuplicateItemInString(mDevice.getUserMillionaireLevelFourteen() + "," + String.valueOf(millionaire.getMillionaireID())));
                else
                    mDevice.setUserMillionaireLevelFourteen(String.valueOf(millionaire.getMillionaireID()));
                break;

            case 15:
                if (mDevice.getUserMillionaireLevelFifthteen() != null && !TextUtils.equals(mDevice.getUserMillionaireLevelFifthteen(), ""))
                    mDevice.setUserMillionaireLevelFifthteen(Utils.avoidDuplicateItemInString(mDevice.getUserMillionaireLevelFifthteen() + "," + String.valueOf(millionaire.getMillionaireID())));
                else
                    mDevice.setUserMillionaireLevelFifthteen(String.valueOf(millionaire.getMillionaireID()));
                break;

            default:
                break;
        }
    }

    /**
     * Stores the question id under the GameProtocol key for its level; levels outside 1 to 15
     * store nothing.
     */
    private void updatePlayerGameData(Millionaire millionaire) {
        switch (millionaire.getMillionaireLevel()) {
            case 1:
                GameData.getInstance().put(GameProtocol.LEVEL_1, String.valueOf(millionaire.getMillionaireID()));
                break;

            case 2:
                GameData.getInstance().put(GameProtocol.LEVEL_2, String.valueOf(millionaire.getMillionaireID()));
                break;

            case 3:
                GameData.getInstance().put(GameProtocol.LEVEL_3, String.valueOf(millionaire.getMillionaireID()));
                break;

            case 4:
                GameData.getInstance().put(GameProtocol.LEVEL_4, String.valueOf(millionaire.getMillionaireID()));
                break;

            case 5:
                GameData.getInstance().put(GameProtocol.LEVEL_5, String.valueOf(millionaire.getMillionaireID()));
                break;

            case 6:
                GameData.getInstance().put(GameProtocol.LEVEL_6, String.valueOf(millionaire.getMillionaireID()));
                break;

            case 7:
                GameData.getInstance().put(GameProtocol.LEVEL_7, String.valueOf(millionaire.getMillionaireID()));
                break;

            case 8:
                GameData.getInstance().put(GameProtocol.LEVEL_8, String.valueOf(millionaire.getMillionaireID()));
                break;

            case 9:
                GameData.getInstance().put(GameProtocol.LEVEL_9, String.valueOf(millionaire.getMillionaireID()));
                break;

            case 10:
                GameData.getInstance().put(GameProtocol.LEVEL_10, String.valueOf(millionaire.getMillionaireID()));
                break;

            case 11:
                GameData.getInstance().put(GameProtocol.LEVEL_11, String.valueOf(millionaire.getMillionaireID()));
                break;

            case 12:
                GameData.getInstance().put(GameProtocol.LEVEL_12, String.valueOf(millionaire.getMillionaireID()));
                break;

            case 13:
                GameData.getInstance().put(GameProtocol.LEVEL_13, String.valueOf(millionaire.getMillionaireID()));
                break;

            case 14:
                GameData.getInstance().put(GameProtocol.LEVEL_14, String.valueOf(millionaire.getMillionaireID()));
                break;

            case 15:
                GameData.getInstance().put(GameProtocol.LEVEL_15, String.valueOf(millionaire.getMillionaireID()));
                break;
        }
    }

    /**
     * Plays the round-two sound; its completion, matched by mSessionWelcomeRoundTwo, calls
     * loadQuestionRoundTwo.
     */
    private void moveToRoundTwo(QUESTION mRoundTwo) {
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(mActivity, R.raw.welcomeroundtwo);
        } else {
            mMediaPlayer.release();
            mMediaPlayer = MediaPlayer.create(mActivity, R.raw.welcomeroundtwo);
        }
        mSessionWelcomeRoundTwo = mMediaPlayer.getAudioSessionId();

        ExecutorService executorService = Executors.newCachedThreadPool();
        isAllowRun = true;
        mAudioRunningTaskFuture = executorService.submit(new AudioStartRunnable(mMediaPlayer));
        mMediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Plays question six's sound, which also sets GameData's question number to 6, and opens its
     * drawer. From here the normal question path in onCompletion follows.
     */
    private void loadQuestionRoundTwo() {
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(mActivity, getMusicQuestion(QUESTION.SIX));
        } else {
            mMediaPlayer.release();
            mMediaPlayer = MediaPlayer.create(mActivity, getMusicQuestion(QUESTION.SIX));
        }
        mSessionQuestion = mMediaPlayer.getAudioSessionId();

        ExecutorService executorService = Executors.newCachedThreadPool();
        isAllowRun = true;
        mAudioRunningTaskFuture = executorService.submit(new AudioStartRunnable(mMediaPlayer));
        mActivity.openDrawerQuestion(QUESTION.SIX);
        mMediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Asks the presenter for a question of the given order; the question is handled in
     * updateQuestion.
     */
    private void loadNextQuestion(QUESTION mQuestion) {
        mPlayPresenter.getQuestionPackage(mQuestion);
    }

    /**
     * Handles answer, lifeline and panel taps. Nothing happens until allowToPickGame is set.
     * Lifeline taps also need GlobalVariables' option flag, which is on from answer D of each
     * question until the next question is prepared.
     */
    @SuppressLint("StringFormatInvalid")
    @OnClick({R.id.mainGame, R.id.animationAnswerA, R.id.animationAnswerB, R.id.animationAnswerC, R.id.animationAnswerD,
            R.id.imvOption1, R.id.imvOption2, R.id.imvOption3, R.id.imvOption4})
    void onClick(View v) {
        if (!allowToPickGame)
            return;
        switch (v.getId()) {
            case R.id.animationAnswerD:
                // The timer pauses on every pick, so it cannot end the game while the pick is
                // judged.
                checkResultFromPickingAnswer(tvanswerD, animationAnswerD);
                pauseTimer();
                break;

            case R.id.animationAnswerC:
                checkResultFromPickingAnswer(tvanswerC, animationAnswerC);
                pauseTimer();
                break;

            case R.id.animationAnswerB:
                checkResultFromPickingAnswer(tvanswerB, animationAnswerB);
                pauseTimer();
                break;

            case R.id.animationAnswerA:
                checkResultFromPickingAnswer(tvanswerA, animationAnswerA);
                pauseTimer();
                break;

            case R.id.imvOption1:
                if (GlobalVariables.getOPTION()) {
                    // The used marker is shown even when fifty-fifty was already spent.
                    imvPickedFifty.setVisibility(View.VISIBLE);
                    if (SessionManager.getInstance(mContext).getFiftyFifty()) {
                        pauseTimer();
                        // Reset, then release, then a new player: the waiting music stops so the
                        // lifeline sound can play.
                        resetMediaPlayer(mMediaPlayer);
                        mMediaPlayer.release();
                        mMediaPlayer = MediaPlayer.create(mActivity, R.raw.option_fifth);
                        mSessionOptionFifth = mMediaPlayer.getAudioSessionId();
                        // Views stay disabled until the fifty-fifty sound ends and two answers are
                        // hidden.
                        Utils.enableDisableViewGroup((ViewGroup) getView().getParent(), false);

                        isAllowRun = true;
                        ExecutorService executorService = Executors.newCachedThreadPool();
                        mAudioRunningTaskFuture = executorService.submit(new AudioStartRunnable(mMediaPlayer));
                        mMediaPlayer.setOnCompletionListener(this);
                        // Marked spent in the session, so a second tap only shows the marker.
                        SessionManager.getInstance(mContext).setFiftyFifty(false);
                    }
                }
                break;

            case R.id.imvOption2:
                if (GlobalVariables.getOPTION()) {
                    // Needs at least one lucky point; each reward uses one up in resetLuckyPoint.
                    if (getPoint() != 0) {
                        // A new dialog is built on every tap, with the point count filled into the
                        // message.
                        mAlertDialogAdv = new AlertDialog().createDialog(String.format(getString(R.string.remind_adv), String.valueOf(getPoint())),
                                getString(R.string.btn_dong_y),
                                getString(R.string.btn_huy_bo));
                        mAlertDialogAdv.setOnPositiveListener(new AlertDialog.OnPositiveListener() {
                            @Override
                            public void onPositiveListener() {
                                // Accepting hides the call marker and pauses the timer before the
                                // ad is loaded or shown.
                                imvCall.setVisibility(View.GONE);
                                pauseTimer();
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If no ad is loaded yet, a load starts and startVideoAd
                                        // resumes the timer instead of showing one.
                                        loadRewardedVideoAd();
                                        startVideoAd();
                                    }
                                });
                            }
                        });

                        mAlertDialogAdv.setOnNegativeListener(new AlertDialog.OnNegativeListener() {
                            @Override
                            public void onNegativeListener() {
                                mAlertDialogAdv.dismiss();
                            }
                        });

                        if (!mAlertDialogAdv.isAdded())
                            mAlertDialogAdv.show(mActivity.getSupportFragmentManager(), getString(R.string.error));
                    } else {
                        // Without points, the call marker appears and a toast asks for more
                        // points.
                        imvCall.setVisibility(View.VISIBLE);
                        Toast.makeText(mContext, getString(R.string.str_update_lucky_point), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.imvOption3:
                if (GlobalVariables.getOPTION()) {
                    // The author marker shows on every tap; the sound and dialog run only while
                    // the lifeline is still available.
                    imvAuthor.setVisibility(View.VISIBLE);
                    if (SessionManager.getInstance(mContext).getOptionAuthor()) {
                        pauseTimer();
                        resetMediaPlayer(mMediaPlayer);
                        mMediaPlayer.release();
                        mMediaPlayer = MediaPlayer.create(mActivity, R.raw.author02);
                        mSessionOptionAuthor = mMediaPlayer.getAudioSessionId();

                        isAllowRun = true;
                        ExecutorService executorService = Executors.newCachedThreadPool();
                        mAudioRunningTaskFuture = executorService.submit(new AudioStartRunnable(mMediaPlayer));
                        mMediaPlayer.setOnCompletionListener(this);
                        // The dialog gets the current question as a Parcelable argument and stays
                        // open until the author sound ends.
                        FragmentManager fragmentManager = getChildFragmentManager();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(GameProtocol.MILLIONAIRE, mMillionaire);
                        mOptionAuthorDialog.setArguments(bundle);
                        SessionManager.getInstance(mContext).setOptionAuthor(false);
                        mOptionAuthorDialog.show(fragmentManager, Constants.FRG_DIALOG_TAG.DIALOG_OPTION_AUTHOR);
                        fragmentManager.beginTransaction().commit();
                    }
                }
                break;

            case R.id.imvOption4:
                if (GlobalVariables.getOPTION()) {
                    if (SessionManager.getInstance(mContext).getOptionPeople()) {
                        // Unlike the other lifelines, the people marker shows only when this
                        // lifeline is still available.
                        imvPeople.setVisibility(View.VISIBLE);
                        pauseTimer();
                        resetMediaPlayer(mMediaPlayer);
                        mMediaPlayer.release();
                        mMediaPlayer = MediaPlayer.create(mActivity, R.raw.option_people);
                        mSessionOptionPeople = mMediaPlayer.getAudioSessionId();

                        isAllowRun = true;
                        ExecutorService executorService = Executors.newCachedThreadPool();
                        mAudioRunningTaskFuture = executorService.submit(new AudioStartRunnable(mMediaPlayer));
                        mMediaPlayer.setOnCompletionListener(this);
                        FragmentManager fragmentManager = getChildFragmentManager();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(GameProtocol.MILLIONAIRE, mMillionaire);
                        mOptionPeopleDialog.setArguments(bundle);
                        SessionManager.getInstance(mContext).setOptionPeople(false);
                        mOptionPeopleDialog.show(fragmentManager, Constants.FRG_DIALOG_TAG.DIALOG_OPTION_PEOPLE);
                        fragmentManager.beginTransaction().commit();
                    }
                }
                break;

            // Tapping the panel shows the question drawer again for one second.
            case R.id.mainGame:
                mActivity.openDrawerQuestion(orderQuestion);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeDrawerQuestion();
                    }
                }, 1000);
                break;

        }
    }

    /**
     * Counts comma-separated entries: "a,b,c" gives 3, and a null or empty value gives 0.
     */
    private int getPoint() {
        int mLuckyPoint = 0;
        if (SessionManager.getInstance(mContext).getLuckyPoint() != null &&
                !TextUtils.equals(SessionManager.getInstance(mContext).getLuckyPoint(), "")) {
            String[] luckyRealPoint = SessionManager.getInstance(mContext).getLuckyPoint().split(",");
            mLuckyPoint = luckyRealPoint.length;
        }
        return mLuckyPoint;
    }

    /**
     * Stores the picked text and plays the choose animation. The pick is then judged either after
     * the final-answer sound on questions 6 to 15, or after half a second on questions 1 to 5.
     */
    private void checkResultFromPickingAnswer(final TextView mTextView, final LottieAnimationView mAnimationView) {
        mTextViewPicked = mTextView;
        // The question number is compared as a string, so "3" takes the quick path below and "12"
        // takes the final-answer path.
        if (TextUtils.equals(GameData.getInstance().get(GameProtocol.MILLIONAIRE_QUESTION), "6")
                || TextUtils.equals(GameData.getInstance().get(GameProtocol.MILLIONAIRE_QUESTION), "7")
                || TextUtils.equals(GameData.getInstance().get(GameProtocol.MILLIONAIRE_QUESTION), "8")
                || TextUtils.equals(GameData.getInstance().get(GameProtocol.MILLIONAIRE_QUESTION), "9")
                || TextUtils.equals(GameData.getInstance().get(GameProtocol.MILLIONAIRE_QUESTION), "10")
                || TextUtils.equals(GameData.getInstance().get(GameProtocol.MILLIONAIRE_QUESTION), "11")
                || TextUtils.equals(GameData.getInstance().get(GameProtocol.MILLIONAIRE_QUESTION), "12")
                || TextUtils.equals(GameData.getInstance().get(GameProtocol.MILLIONAIRE_QUESTION), "13")
                || TextUtils.equals(GameData.getInstance().get(GameProtocol.MILLIONAIRE_QUESTION), "14")
                || TextUtils.equals(GameData.getInstance().get(GameProtocol.MILLIONAIRE_QUESTION), "15")) {

            mAnimationView.setAnimation("choose.json");
            mAnimationView.playAnimation();
            if (mMediaPlayer == null) {
                mMediaPlayer = MediaPlayer.create(mActivity, R.raw.finalanswer);
            } else {
                mMediaPlayer.release();
                mMediaPlayer = MediaPlayer.create(mActivity, R.raw.finalanswer);
            }

            mSessionFinalAnswer = mMediaPlayer.getAudioSessionId();
            ExecutorService executorService = Executors.newCachedThreadPool();
            mAudioRunningTaskFuture = executorService.submit(new AudioStartRunnable(mMediaPlayer));
            mMediaPlayer.setOnCompletionListener(this);
            // Views stay disabled until the pick is judged.
            Utils.enableDisableViewGroup((ViewGroup) getView().getParent(), false);
            // Kept so that the picked answer's animation can be reset later.
            this.mAnimationView = mAnimationView;
        } else {
            // Here the parameter, not the field, is animated; the field is set later to whichever
            // view gets the correct-answer animation.
            mAnimationView.setAnimation("choose.json");
            mAnimationView.playAnimation();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.equals(mMillionaire.getMillionaireResult().trim(), mTextView.getText().toString().trim())) {
                        viewAnimationWhenCorrectAnswer(mAnimationView);
                        closeAudio();
                        loadAudioWhenCorrectAnswer();
                    } else {
                        viewCorrectAnswer(mMillionaire.getMillionaireResult(), mTextView);
                        closeAudio();
                        finishGame();
                    }
                }
            }, 500);
            // Views are disabled right away, before the delayed judgement runs.
            Utils.enableDisableViewGroup((ViewGroup) getView().getParent(), false);
        }
    }

    /**
     * After a wrong pick, gives the correct answer the looping correct animation, using the first
     * of A to D whose trimmed text equals the result.
     */
    private void viewCorrectAnswer(String correctResult, TextView textView) {
        if (TextUtils.equals(correctResult.trim(), tvanswerA.getText().toString().trim())) {
            viewAnimationWhenCorrectAnswer(animationAnswerA);
        } else if (TextUtils.equals(correctResult.trim(), tvanswerB.getText().toString().trim())) {
            viewAnimationWhenCorrectAnswer(animationAnswerB);
        } else if (TextUtils.equals(correctResult.trim(), tvanswerC.getText().toString().trim())) {
            viewAnimationWhenCorrectAnswer(animationAnswerC);
        } else if (TextUtils.equals(correctResult.trim(), tvanswerD.getText().toString().trim())) {
            viewAnimationWhenCorrectAnswer(animationAnswerD);
        }
    }

    /**
     * Starts the looping correct animation and records the view in mAnimationView, so
     * resetAnimLoop can stop it.
     */
    private void viewAnimationWhenCorrectAnswer(LottieAnimationView animationAnswer) {
        animationAnswer.setAnimation("correct_answer.json");
        animationAnswer.loop(true);
        animationAnswer.playAnimation();
        mAnimationView = animationAnswer;
    }

    /**
     * Wrong picks, stopping, timeout, waiting music running out and the end of question 15 all
     * come here. Views are disabled, the timer paused and the lose sound played; its completion
     * saves the device and shows the game-over dialog.
     */
    private void finishGame() {
        Utils.enableDisableViewGroup((ViewGroup) getView().getParent(), false);
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(mActivity, R.raw.lose);
        } else {
            mMediaPlayer.release();
            mMediaPlayer = MediaPlayer.create(mActivity, R.raw.lose);
        }
        pauseTimer();
        mSessionLose = mMediaPlayer.getAudioSessionId();
        isAllowRun = true;
        ExecutorService executorService = Executors.newCachedThreadPool();
        mAudioRunningTaskFuture = executorService.submit(new AudioStartRunnable(mMediaPlayer));
        mMediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Plays the correct-answer sound; its completion updates the score and asks whether to go on.
     */
    private void loadAudioWhenCorrectAnswer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(mActivity, R.raw.correct_answer);
        } else {
            mMediaPlayer.release();
            mMediaPlayer = MediaPlayer.create(mActivity, R.raw.correct_answer);
        }

        mSessionCorrectAnswer = mMediaPlayer.getAudioSessionId();
        isAllowRun = true;
        ExecutorService executorService = Executors.newCachedThreadPool();
        mAudioRunningTaskFuture = executorService.submit(new AudioStartRunnable(mMediaPlayer));
        mMediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Replaces the current player with waiting music chosen by question number: "5" gives partone
     * and "6" gives roundtwowait. The current player must be non-null, because it is released
     * first.
     */
    private void runningBackgroundPart() {
        mMediaPlayer.release();
        if (Integer.parseInt(GameData.getInstance().get(GameProtocol.MILLIONAIRE_QUESTION)) > 5) {
            mMediaPlayer = MediaPlayer.create(mActivity, R.raw.roundtwowait);
            mSessionPartTwo = mMediaPlayer.getAudioSessionId();
            isAllowRun = true;
        } else {
            mMediaPlayer = MediaPlayer.create(mActivity, R.raw.partone);
            mSessionPartOne = mMediaPlayer.getAudioSessionId();
            isAllowRun = true;
        }

        ExecutorService executorService = Executors.newCachedThreadPool();
        mAudioRunningTaskFuture = executorService.submit(new AudioStartRunnable(mMediaPlayer));
        mMediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Reveals one answer: its animation starts at once, its letter sound after a delay, and its
     * label and text shortly after that. A waits 400 then 600 ms, and B to D wait 800 then 200 ms,
     * one second in total each. The next answer loads only when this letter sound ends.
     */
    private void loadAnswer(final ANSWER order) {
        switch (order) {
            case A:
                if (animationAnswerA != null) {
                    animationAnswerA.setVisibility(View.VISIBLE);
                    animationAnswerA.setAnimation("answer.json");
                    animationAnswerA.playAnimation();
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMusicFollowAnswer(R.raw.a, ANSWER.A);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (labela != null)
                                    labela.setVisibility(View.VISIBLE);
                                if (tvanswerA != null) {
                                    tvanswerA.setVisibility(View.VISIBLE);
                                    tvanswerA.setText(mMillionaire.getMillionaireAnswera());
                                }
                            }
                        }, 600);
                    }
                }, 400);
                break;

            case B:
                if (animationAnswerB != null) {
                    animationAnswerB.setVisibility(View.VISIBLE);
                    animationAnswerB.setAnimation("answer.json");
                    animationAnswerB.playAnimation();
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMusicFollowAnswer(R.raw.b, ANSWER.B);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (labelb != null) {
                                    labelb.setVisibility(View.VISIBLE);
                                }
                                if (tvanswerB != null) {
                                    tvanswerB.setVisibility(View.VISIBLE);
                                    tvanswerB.setText(mMillionaire.getMillionaireAnswerb());
                                }
                            }
                        }, 200);
                    }
                }, 800);
                break;

            case C:
                if (animationAnswerC != null) {
                    animationAnswerC.setVisibility(View.VISIBLE);
                    animationAnswerC.setAnimation("answer.json");
                    animationAnswerC.playAnimation();
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMusicFollowAnswer(R.raw.c, ANSWER.C);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (labelc != null) {
                                    labelc.setVisibility(View.VISIBLE);
                                }
                                if (tvanswerC != null) {
                                    tvanswerC.setVisibility(View.VISIBLE);
                                    tvanswerC.setText(mMillionaire.getMillionaireAnswerc());
                                }
                            }
                        }, 200);
                    }
                }, 800);
                break;

            case D:
                if (animationAnswerD != null) {
                    animationAnswerD.setVisibility(View.VISIBLE);
                    animationAnswerD.setAnimation("answer.json");
                    animationAnswerD.playAnimation();
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMusicFollowAnswer(R.raw.d, ANSWER.D);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (labeld != null) {
                                    labeld.setVisibility(View.VISIBLE);
                                }
                                if (tvanswerD != null) {
                                    tvanswerD.setVisibility(View.VISIBLE);
                                    tvanswerD.setText(mMillionaire.getMillionaireAnswerd());
                                }
                            }
                        }, 200);
                    }
                }, 800);
                // Cleared as soon as answer D starts loading, so the leave confirmation can show
                // again.
                isBlockDialogConfirmExisted = false;
                break;
        }
    }

    /**
     * Plays a letter sound and stores its session id in the matching field, so onCompletion knows
     * which answer to load next.
     */
    private void loadMusicFollowAnswer(int mResAnswer, ANSWER mOrderAnswer) {
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(mActivity, mResAnswer);
        } else {
            mMediaPlayer.release();
            mMediaPlayer = MediaPlayer.create(mActivity, mResAnswer);
        }
        ExecutorService executorService = Executors.newCachedThreadPool();
        mAudioRunningTaskFuture = executorService.submit(new AudioStartRunnable(mMediaPlayer));

        switch (mOrderAnswer) {
            case A:
                mSessionA = mMediaPlayer.getAudioSessionId();
                break;

            case B:
                mSessionB = mMediaPlayer.getAudioSessionId();
                break;

            case C:
                mSessionC = mMediaPlayer.getAudioSessionId();
                break;

            case D:
                mSessionD = mMediaPlayer.getAudioSessionId();

                // With the last letter, the 30-second countdown starts and lifelines switch on.
                startTimer();
                GlobalVariables.setOPTION(true);
                break;
        }
        isAllowRun = true;
        mMediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Cancels the start task and resets the current player on the UI thread. The player is reset,
     * not released, so the next method that creates a player still releases this one.
     */
    private void closeAudio() {
        mAudioRunningTaskFuture.cancel(true);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMediaPlayer.reset();
            }
        });
    }

    /**
     * Creates the start player and starts it; initComponents attaches the completion listener
     * afterwards.
     */
    private void initAudio() {
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(mActivity, R.raw.start);
        } else {
            mMediaPlayer.release();
            mMediaPlayer = MediaPlayer.create(mActivity, R.raw.start);
        }

        mSessionStart = mMediaPlayer.getAudioSessionId();
        isAllowRun = true;
        ExecutorService executorService = Executors.newCachedThreadPool();
        mAudioRunningTaskFuture = executorService.submit(new AudioStartRunnable(mMediaPlayer));
    }

    /**
     * Question order; getMusicQuestion maps ONE to FIFTEEN onto question numbers 1 to 15.
     */
    public enum QUESTION {
        ONE, TWO, THREE, FOUR, FIVE,
        SIX, SEVEN, EIGHT, NINE, TEN,
        ELEVEN, TWELVE, THIRTEEN, FOURTEEN, FIFTEEN
    }
    public enum ANSWER {
        A, B, C, D
    }

    /**
     * Returns the question's sound resource and, as a side effect, writes its number ("1" to "15")
     * into GameData, which moveToNextQuestion, runningBackgroundPart and the pick check read. A
     * null order returns -1 and writes nothing.
     */
    private int getMusicQuestion(QUESTION mQuestion) {
        if (mQuestion == QUESTION.ONE) {
            GameData.getInstance().put(GameProtocol.MILLIONAIRE_QUESTION, "1");
            return R.raw.questionone;
        } else if (mQuestion == QUESTION.TWO) {
            GameData.getInstance().put(GameProtocol.MILLIONAIRE_QUESTION, "2");
            return R.raw.questiontwo;
        } else if (mQuestion == QUESTION.THREE) {
            GameData.getInstance().put(GameProtocol.MILLIONAIRE_QUESTION, "3");
            return R.raw.questionthree;
        } else if (mQuestion == QUESTION.FOUR) {
            GameData.getInstance().put(GameProtocol.MILLIONAIRE_QUESTION, "4");
            return R.raw.questionfour;
        } else if (mQuestion == QUESTION.FIVE) {
            GameData.getInstance().put(GameProtocol.MILLIONAIRE_QUESTION, "5");
            return R.raw.questionfive;
        } else if (mQuestion == QUESTION.SIX) {
            GameData.getInstance().put(GameProtocol.MILLIONAIRE_QUESTION, "6");
            return R.raw.questionsix;
        } else if (mQuestion == QUESTION.SEVEN) {
            GameData.getInstance().put(GameProtocol.MILLIONAIRE_QUESTION, "7");
            return R.raw.questionseven;
        } else if (mQuestion == QUESTION.EIGHT) {
            GameData.getInstance().put(GameProtocol.MILLIONAIRE_QUESTION, "8");
            return R.raw.questioneight;
        } else if (mQuestion == QUESTION.NINE) {
            GameData.getInstance().put(GameProtocol.MILLIONAIRE_QUESTION, "9");
            return R.raw.questionnine;
        } else if (mQuestion == QUESTION.TEN) {
            GameData.getInstance().put(GameProtocol.MILLIONAIRE_QUESTION, "10");
            return R.raw.questionten;
        } else if (mQuestion == QUESTION.ELEVEN) {
            GameData.getInstance().put(GameProtocol.MILLIONAIRE_QUESTION, "11");
            return R.raw.questioneleven;
        } else if (mQuestion == QUESTION.TWELVE) {
            GameData.getInstance().put(GameProtocol.MILLIONAIRE_QUESTION, "12");
            return R.raw.questiontwelve;
        } else if (mQuestion == QUESTION.THIRTEEN) {
            GameData.getInstance().put(GameProtocol.MILLIONAIRE_QUESTION, "13");
            return R.raw.questionthirteen;
        } else if (mQuestion == QUESTION.FOURTEEN) {
            GameData.getInstance().put(GameProtocol.MILLIONAIRE_QUESTION, "14");
            return R.raw.questionfourteen;
        } else if (mQuestion == QUESTION.FIFTEEN) {
            GameData.getInstance().put(GameProtocol.MILLIONAIRE_QUESTION, "15");
            return R.raw.questionfifteen;
        }

        return -1;
    }

    /**
     * Tells the home fragment the game screen is gone, then clears the timer before the view is
     * released. The score stays for the save that leaving starts; initComponents resets it.
     */
    @Override
    public void onDestroyView() {
        sendBroadcastReceiverToHomeFrg();
        resetTimer();
        super.onDestroyView();
    }

    /**
     * Stops the countdown and shows the default timer text; it also works when no timer exists
     * yet.
     */
    private void resetTimer() {
        stopTimer();
        if (coundownTimer != null)
            coundownTimer.setText(getString(R.string.coundown_timer));
    }

    /**
     * Pause and resume do nothing when no timer has been started.
     */
    private void pauseTimer() {
        if (mCountDownTimer != null)
            mCountDownTimer.pause();
    }

    private void resumeTimer() {
        if (mCountDownTimer != null)
            mCountDownTimer.resume();
    }

    /**
     * Sends an implicit broadcast whose action is the home fragment's class name, with status 0.
     */
    private void sendBroadcastReceiverToHomeFrg() {
        Intent intent = new Intent();
        intent.setAction("evdalin.millionaire.view.fragment.home.HomeFragment");
        intent.putExtra("status", 0);
        mContext.sendBroadcast(intent);
    }

    /**
     * Starts a countdown from timeLeftInMilliseconds with one-second ticks. Each tick stores the
     * time left and redraws the label; when time runs out, audio stops and the game ends through
     * finishGame.
     */
    private void startTimer() {
        mCountDownTimer = new CountDownTimer(timeLeftInMilliseconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftInMilliseconds = millisUntilFinished;
                updateTimer();
            }

            @Override
            public void onFinish() {
                closeAudio();
                finishGame();
                stopTimer();
            }
        }.start();
    }

    /**
     * Cancels the countdown, then calls onTick directly with the field reset to 30000, so the
     * label is redrawn from the reset value.
     */
    private void stopTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.onTick(timeLeftInMilliseconds = 30000);
        }
    }

    private void updateTimer() {
        // The value is whole seconds left. The cast applies to timeLeftInMilliseconds
        // before the modulo. Example: 29500 gives 29, shown as "00:29". Exactly 30000 gives 0, so
        // the reset tick from stopTimer shows "00:00" until resetTimer writes the default text.
        int seconds = (int) timeLeftInMilliseconds % 30000 / 1000;
        String timeLeftText;
        timeLeftText = "00";
        timeLeftText += ":";
        if (seconds < 10) timeLeftText += "0";
        timeLeftText += seconds;
        coundownTimer.setText(timeLeftText);
    }

    // ads
    private void loadRewardedVideoAd() {
        // The request is skipped when an ad is already loaded.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
        }
    }

    /**
     * Without a loaded ad the paused timer resumes, so the game does not stay frozen.
     */
    private void startVideoAd() {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {
            resumeTimer();
        }
    }

    /**
     * A new ad is requested as soon as one closes, so the next lifeline use has one ready. The
     * timer paused for the ad runs again, whether or not the ad was watched to its reward.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        resumeTimer();
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The timer resumes here as well as when the ad closes.
        resumeTimer();
        // later matches win: D over C over B, A by default
        int mResult = 65;
        if (TextUtils.equals(mMillionaire.getMillionaireResult(), mMillionaire.getMillionaireAnswerb()))
            mResult = 66;
        if (TextUtils.equals(mMillionaire.getMillionaireResult(), mMillionaire.getMillionaireAnswerc()))
            mResult = 67;
        if (TextUtils.equals(mMillionaire.getMillionaireResult(), mMillionaire.getMillionaireAnswerd()))
            mResult = 68;
        Toast.makeText(mContext, String.format(getString(R.string.str_update_result), (char) mResult), Toast.LENGTH_LONG).show();

        // One lucky point is used per reward.
        resetLuckyPoint();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    /**
     * Drops the first lucky point: "a,b,c" leaves "b,c", and a single point leaves an empty
     * string. The new value is stored in the session first, then sent through the presenter on an
     * AsyncTask thread when the session email is not empty.
     */
    @SuppressLint("StaticFieldLeak")
    private void resetLuckyPoint() {
        String mLuckyPoint = SessionManager.getInstance(mContext).getLuckyPoint();
        String[] luckyRealPoint = mLuckyPoint.split(",");
        String finalRemainingPoint;
        if (luckyRealPoint.length <= 1)
            finalRemainingPoint = "";
        else
            finalRemainingPoint = mLuckyPoint.substring(mLuckyPoint.indexOf(",") + 1);
        SessionManager.getInstance(mContext).setLuckyPoint(finalRemainingPoint);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                if (!TextUtils.equals(SessionManager.getInstance(mContext).getEmail(), "")) {
                    mPlayPresenter.updateLuckyPoint(finalRemainingPoint);
                }
                return null;
            }
        }.execute();
    }

    /**
     * The rewarded ad is paused, resumed and destroyed together with this fragment's lifecycle.
     * The last sound player is released at destroy.
     */
    @Override
    public void onPause() {
        mRewardedVideoAd.pause(mContext);
        super.onPause();
    }

    @Override
    public void onResume() {
        mRewardedVideoAd.resume(mContext);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(mContext);
        mMediaPlayer.release();
        super.onDestroy();
    }
}
