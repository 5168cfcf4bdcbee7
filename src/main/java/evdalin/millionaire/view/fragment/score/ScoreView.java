/*
 * Declares what the score screen must do for ScorePresenterImpl. It shows and dismisses the
 * progress and profile dialogs, displays levels, ranked results and the player profile, and shows
 * success or failure messages for register, login and profile updates. setDisposable receives a
 * request's Disposable.
 */
package evdalin.millionaire.view.fragment.score;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import evdalin.millionaire.data.storage.entities.Level;
import evdalin.millionaire.data.storage.entities.Result;
import evdalin.millionaire.data.storage.entities.User;

public interface ScoreView {

    void initComponents();

    void hasSuccessWithGettingAllLevels(ArrayList<Level> levels);

    void hasFaultWithGettingAllLevels(String message);

    void setDisposable(Disposable disposable);

    void showDialogProgress();

    void dismissDialogProgress();

    void registerFailure(String error);

    void registerSuccess(String message);

    void loginSuccess(String message);

    void dismissProfileDialog();

    void getResultSuccess(ArrayList<Result> results);

    void updateProfileSucess(String message);

    /**
     * This may receive null when no local profile matches the session email.
     */
    void getPlayerInfoSuccess(User userEntity);

    void updateProfileFailure(String message);
}
