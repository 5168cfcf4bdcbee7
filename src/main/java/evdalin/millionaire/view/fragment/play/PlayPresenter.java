/*
 * Defines the presenter side of the play screen. It carries the requests coming from the view
 * (load a question, save device progress, save a game, update lucky points, read the current
 * device) and the callbacks the model uses to report results back.
 */
package evdalin.millionaire.view.fragment.play;

import io.reactivex.disposables.Disposable;

import evdalin.millionaire.data.storage.entities.Device;
import evdalin.millionaire.data.storage.entities.Millionaire;

public interface PlayPresenter {
    void getQuestionPackage(PlayFragment.QUESTION number);

    void updateQuestion(Millionaire millionaire, PlayFragment.QUESTION number);

    void updateDataUserPlayingSuccess();

    void updateDataUserPlayingFailure();

    void saveGamePlayerFailure(String message);

    void saveCurrentDevice(Device device);

    void saveGamePlayer(int score, String timePlayed, String question);

    void updateLuckyPoint(String luckyPoint);

    void setDisposable(Disposable disposable);

    void getCurrentUserPlaying();

    void showPreviousQuestionUser(Device device);
}
