/*
 * Declares the score screen's presenter, which sits between the view and the model. The view calls
 * the request methods (load levels, register, login, load results, read or update the profile).
 * The model calls the outcome methods, which are passed on to the view. setDisposable lets the
 * model hand a request's Disposable on to the view.
 */
package evdalin.millionaire.view.fragment.score;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import evdalin.millionaire.data.storage.entities.Level;
import evdalin.millionaire.data.storage.entities.Result;
import evdalin.millionaire.data.storage.entities.User;
import evdalin.millionaire.service.response.user.UserData;

public interface ScorePresenter {

    void loadLevelGameOfCurrentPlayer();

    void hasSuccessWithGettingAllLevels(ArrayList<Level> levels);

    void hasFaultWithGettingAllLevels(String message);

    void setDisposable(Disposable disposable);

    void register(String email, String password);

    void registerFailure(String error);

    void registerSuccess(String message);

    void login(String email, String password);

    void addInforUserApp(UserData data);

    void updateInforUserApp(UserData data, String message);

    void loadResult();

    void getResultSuccess(ArrayList<Result> results);

    void addProfileSucess(String message);

    void getPlayerInfo();

    void getPlayerInfoSuccess(User userEntity);

    void updateProfile(String email, String fullname, String address, String image, String birday, String gender, String deviceID);

    void updateProfileFailure(String message);
}
