/*
 * Relays between the play view and model: view requests go straight to the model, and model
 * results go straight to the view. The constructor registers this instance with the model, so the
 * model's callbacks land here once construction finishes. The only data it changes on the way is a
 * fetched question, whose answers are reordered before display.
 */
package evdalin.millionaire.view.fragment.play;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import evdalin.millionaire.data.storage.entities.Device;
import evdalin.millionaire.data.storage.entities.Millionaire;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;

public class PlayPresenterImpl implements PlayPresenter {

    private Context mContext;
    private WelcomeActivity mActivity;
    private PlayView mPlayView;
    private PlayModel mPlayModel;

    public PlayPresenterImpl(
            Context context,
            WelcomeActivity welcomeActivity,
            PlayView playView,
            PlayModel playModel
    ) {
        mContext = context;
        mActivity = welcomeActivity;
        mPlayView = playView;
        mPlayModel = playModel;
        // Registering here means no request can reach the model before it has a presenter to
        // answer.
        mPlayModel.attachPresenter(this);
    }

    @Override
    public void getQuestionPackage(PlayFragment.QUESTION number) {
        mPlayModel.getQuestionPackage(number);
    }

    @Override
    public void updateQuestion(Millionaire millionaire, PlayFragment.QUESTION number) {
        mPlayView.updateQuestion(swapQuestion(millionaire), number);
    }

    @Override
    public void updateDataUserPlayingSuccess() {
        mPlayView.updateDataUserPlayingSuccess();
    }

    /**
     * A failed device upload produces no call to the view.
     */
    @Override
    public void updateDataUserPlayingFailure() {

    }


    @Override
    public void saveCurrentDevice(Device device) {
        mPlayModel.saveCurrentDevice(device);
    }

    @Override
    public void saveGamePlayer(int score, String timePlayed, String question) {
        mPlayModel.saveGamePlayer(score, timePlayed, question);
    }

    @Override
    public void saveGamePlayerFailure(String message) {
        mPlayView.saveGamePlayerFailure(message);
    }

    @Override
    public void updateLuckyPoint(String luckyPoint) {
        mPlayModel.updateLuckyPoint(luckyPoint);
    }

    @Override
    public void setDisposable(Disposable disposable) {
        mPlayView.setDisposable(disposable);
    }

    @Override
    public void getCurrentUserPlaying() {
        mPlayModel.getCurrentUserPlaying();
    }

    @Override
    public void showPreviousQuestionUser(Device device) {
        mPlayView.showPreviousQuestionUser(device);
    }

    /**
     * Exchanges two of the four answers in place and returns the same object. Both indexes are
     * drawn independently from 0 to 3: draws of 1 and 3 swap answers b and d, while equal draws
     * such as 2 and 2 leave the order unchanged.
     */
    private Millionaire swapQuestion(Millionaire millionaire) {

        List<String> answerList = new ArrayList<>();
        answerList.add(millionaire.getMillionaireAnswera());
        answerList.add(millionaire.getMillionaireAnswerb());
        answerList.add(millionaire.getMillionaireAnswerc());
        answerList.add(millionaire.getMillionaireAnswerd());

        int randomAnswer01 = new Random().nextInt(answerList.size());
        int randomAnswer02 = new Random().nextInt(answerList.size());

        Collections.swap(answerList, randomAnswer01, randomAnswer02);

        millionaire.setMillionaireAnswera(answerList.get(0));
        millionaire.setMillionaireAnswerb(answerList.get(1));
        millionaire.setMillionaireAnswerc(answerList.get(2));
        millionaire.setMillionaireAnswerd(answerList.get(3));

        return millionaire;
    }
}
