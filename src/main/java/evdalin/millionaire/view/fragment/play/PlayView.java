/*
 * Defines what the play screen offers its presenter: showing a question for a level, showing a
 * stored device's progress, reporting upload success or a failure message, and keeping a
 * subscription.
 */
package evdalin.millionaire.view.fragment.play;

import io.reactivex.disposables.Disposable;

import evdalin.millionaire.data.storage.entities.Device;
import evdalin.millionaire.data.storage.entities.Millionaire;

public interface PlayView {

    void initComponents();

    void updateQuestion(Millionaire millionaire, PlayFragment.QUESTION number);

    void updateDataUserPlayingSuccess();

    void saveGamePlayerFailure(String message);

    void setDisposable(Disposable disposable);

    void showPreviousQuestionUser(Device device);

}
