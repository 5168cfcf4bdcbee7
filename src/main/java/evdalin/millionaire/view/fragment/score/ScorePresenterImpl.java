/*
 * Connects a ScoreView to a ScoreModel. User actions become model calls, often after a progress
 * dialog is shown, and model outcomes are forwarded to the view, which dismisses that dialog. The
 * constructor attaches itself to the model, so the model can report back as soon as the presenter
 * exists. After a login it stores the token, email and avatar in SessionManager, saves the profile
 * locally and initialises the lucky point. After a server profile update it refreshes the email,
 * avatar and local row.
 */
package evdalin.millionaire.view.fragment.score;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import evdalin.millionaire.R;
import evdalin.millionaire.data.SessionManager;
import evdalin.millionaire.data.storage.entities.Level;
import evdalin.millionaire.data.storage.entities.Result;
import evdalin.millionaire.data.storage.entities.User;
import evdalin.millionaire.service.response.user.UserData;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;

public class ScorePresenterImpl implements ScorePresenter {
    private Context mContext;
    private ScoreView scoreView;
    private ScoreModel scoreModel;

    public ScorePresenterImpl(Context context, WelcomeActivity activity, ScoreView scoreView, ScoreModel scoreModel) {
        this.scoreModel = scoreModel;
        this.scoreView = scoreView;
        this.mContext = context;
        // attachPresenter receives this presenter, so the model reports every outcome back through
        // it.
        scoreModel.attachPresenter(this);
    }

    @Override
    public void loadLevelGameOfCurrentPlayer() {
        scoreModel.loadLevelGameOfCurrentPlayer();
    }

    @Override
    public void hasSuccessWithGettingAllLevels(ArrayList<Level> levels) {
        scoreView.hasSuccessWithGettingAllLevels(levels);
    }

    @Override
    public void hasFaultWithGettingAllLevels(String message) {
        // Register and login report being offline here too, after showing the progress dialog.
        scoreView.dismissDialogProgress();
        scoreView.hasFaultWithGettingAllLevels(message);
    }

    @Override
    public void setDisposable(Disposable disposable) {
        scoreView.setDisposable(disposable);
    }

    @Override
    public void register(String email, String password) {
        if (scoreView != null) {
            scoreView.showDialogProgress();
            scoreModel.register(email, password);
        }
    }

    @Override
    public void registerFailure(String error) {
        if (scoreView != null) {
            scoreView.dismissDialogProgress();
            scoreView.registerFailure(error);
        }
    }

    @Override
    public void registerSuccess(String message) {
        if (scoreView != null) {
            scoreView.dismissDialogProgress();
            scoreView.registerSuccess(message);
        }
    }

    @Override
    public void login(String email, String password) {
        if (scoreView != null) {
            scoreView.showDialogProgress();
            scoreModel.login(email, password);
        }
    }

    @Override
    public void addInforUserApp(UserData data) {
        // A null data still reaches the view as a successful login; only the session and profile
        // steps are skipped.
        if (data != null) {
            // The token is stored before initLuckyPoint, which reads it from the session for its
            // request.
            SessionManager.getInstance(mContext).setToken(data.getToken());
            SessionManager.getInstance(mContext).setEmail(data.getUser().getEmail());
            SessionManager.getInstance(mContext).setAvatar(data.getUser().getAvatar());
            // addProfile later reports through addProfileSucess, so a login is followed by an
            // update message once the local row is found or saved.
            scoreModel.addProfile(data.getUser());
            // The same fixed lucky-point string is sent on every successful login.
            scoreModel.initLuckyPoint(data.getUser().getId(), "3,6");
        }
        if (scoreView != null) {
            scoreView.dismissDialogProgress();
            // The view receives a string resource, not the server's message.
            scoreView.loginSuccess(mContext.getResources().getString(R.string.user));
        }
    }

    @Override
    public void updateInforUserApp(UserData data, String message) {
        if (data != null) {
            SessionManager.getInstance(mContext).setEmail(data.getUser().getEmail());
            SessionManager.getInstance(mContext).setAvatar(data.getUser().getAvatar());
            // The local update reports through addProfileSucess when a row changes, which shows a
            // second update message after the one below.
            scoreModel.updateProfile(data.getUser());
        }
        if (scoreView != null) {
            scoreView.dismissDialogProgress();
            scoreView.dismissProfileDialog();
            scoreView.updateProfileSucess(message);
        }
    }

    @Override
    public void loadResult() {
        if (scoreModel != null) {
            scoreModel.loadResult();
        }
    }

    @Override
    public void getResultSuccess(ArrayList<Result> results) {
        if (scoreView != null) {
            scoreView.getResultSuccess(results);
        }
    }

    @Override
    public void addProfileSucess(String message) {
        if (scoreView != null) {
            scoreView.dismissDialogProgress();
            scoreView.updateProfileSucess(message);
        }
    }

    @Override
    public void getPlayerInfo() {
        if (scoreModel != null) {
            scoreModel.getPlayerInfo();
        }
    }

    @Override
    public void getPlayerInfoSuccess(User userEntity) {
        if (scoreView != null) {
            scoreView.getPlayerInfoSuccess(userEntity);
        }
    }

    @Override
    public void updateProfile(String email, String fullname, String address, String image, String birday, String gender, String deviceID) {
        if (scoreView != null) {
            scoreView.showDialogProgress();
            scoreModel.updateProfile(email, fullname, address, image, birday, gender, deviceID);
        }
    }

    @Override
    public void updateProfileFailure(String message) {
        if (scoreView != null) {
            scoreView.dismissDialogProgress();
            scoreView.updateProfileFailure(message);
        }
    }

}
