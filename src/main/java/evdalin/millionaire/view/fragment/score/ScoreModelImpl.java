/*
 * Does the score screen's network and local-database work and reports each outcome to the attached
 * ScorePresenter. Most network calls are wrapped by DisposableManager, and the resulting
 * Disposable is handed to the presenter through setDisposable. Level loading instead uses a plain
 * Observer, and the multipart profile update uses a Retrofit Callback. Local profile reads and
 * writes go through UserDAO off the main thread, using AsyncTask and RxJava schedulers.
 * attachPresenter must run before any other method, because every path dereferences
 * mScorePresenter.
 */
package evdalin.millionaire.view.fragment.score;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import evdalin.millionaire.R;
import evdalin.millionaire.data.SessionManager;
import evdalin.millionaire.data.storage.dao.UserDAO;
import evdalin.millionaire.data.storage.entities.Result;
import evdalin.millionaire.data.storage.entities.User;
import evdalin.millionaire.helper.Utils;
import evdalin.millionaire.service.connect.VogoApiService;
import evdalin.millionaire.service.connect.rx.DisposableManager;
import evdalin.millionaire.service.connect.rx.IDisposableListener;
import evdalin.millionaire.service.response.level.LevelResponse;
import evdalin.millionaire.service.response.lucky.LuckyResponse;
import evdalin.millionaire.service.response.result.ResultResponse;
import evdalin.millionaire.service.response.user.UserResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScoreModelImpl implements ScoreModel {
    private VogoApiService mVogoApiService;
    private Context mContext;
    private UserDAO mUserDAO;
    /**
     * This is set by attachPresenter, not by the constructor, so it stays null until the presenter
     * attaches itself.
     */
    private ScorePresenter mScorePresenter;
    /**
     * This builds the Disposables for the register, login, lucky-point and result requests.
     */
    private DisposableManager mDisposableManager;

    public ScoreModelImpl(Context context, VogoApiService vogoApiService, UserDAO userDAO) {
        this.mVogoApiService = vogoApiService;
        this.mContext = context;
        this.mUserDAO = userDAO;
        this.mDisposableManager = new DisposableManager();
    }

    /**
     * The value returned by subscribeWith is discarded, so this request is never handed to
     * setDisposable, unlike the other calls. Its callbacks run on whatever scheduler getAllLevels
     * uses, since no subscribeOn or observeOn is applied here.
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadLevelGameOfCurrentPlayer() {
        // Connectivity is checked before any request; when offline, the fault is reported at once
        // and no call is made.
        if (Utils.isInternetOn(mContext)) {
            mVogoApiService.getAllLevels().subscribeWith(new Observer<Response<LevelResponse>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Response<LevelResponse> value) {
                    // A non-2xx status (no body) or any non-zero server error code is reported
                    // with the no-connection message, not the server's own message.
                    if (value.body() == null || value.body().getError().getCode() != 0) {
                        // failed
                        mScorePresenter.hasFaultWithGettingAllLevels(mContext.getString(R.string.no_internet_connection));

                    } else {
                        // success
                        mScorePresenter.hasSuccessWithGettingAllLevels(value.body().getData().getAllLevels());
                    }
                }

                // Transport errors are reported with the no-connection message too.
                @Override
                public void onError(Throwable e) {
                    mScorePresenter.hasFaultWithGettingAllLevels(mContext.getString(R.string.no_internet_connection));
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            mScorePresenter.hasFaultWithGettingAllLevels(mContext.getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void attachPresenter(ScorePresenterImpl scorePresenterImpl) {
        this.mScorePresenter = scorePresenterImpl;
    }

    @Override
    public void register(String email, String password) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", email);
        jsonObject.addProperty("password", password);
        if (Utils.isInternetOn(mContext)) {
            // The Disposable built for this request travels through the presenter to the view,
            // which holds it.
            mScorePresenter.setDisposable(mDisposableManager.savePlayer(mVogoApiService.savePlayer(jsonObject), new IDisposableListener<UserResponse>() {
                @Override
                public void onRequestWrongData(int statusCode) {
                    // Every status code passed here is reported with the generic error message.
                    mScorePresenter.registerFailure(mContext.getResources().getString(R.string.error_commmon));
                }

                @Override
                public void onHandleData(UserResponse data) {
                    // The server's own message is shown in both branches: as a failure when the
                    // code is non-zero and as a success when it is zero.
                    if (data.getError().getCode() != 0) {
                        mScorePresenter.registerFailure(data.getError().getMessage());
                    } else if (data.getError().getCode() == 0) {
                        mScorePresenter.registerSuccess(data.getError().getMessage());

                    }
                }

                @Override
                public void onApiFailure(Throwable t) {
                    mScorePresenter.registerFailure(mContext.getResources().getString(R.string.error_commmon));
                }

                @Override
                public void onComplete() {

                }
            }));
        } else {
            // An offline register is reported through the level-loading fault path, which also
            // dismisses the progress dialog the presenter showed before calling here.
            mScorePresenter.hasFaultWithGettingAllLevels(mContext.getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void login(String email, String password) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", email);
        jsonObject.addProperty("password", password);
        if (Utils.isInternetOn(mContext)) {
            mScorePresenter.setDisposable(mDisposableManager.loginPlayer(mVogoApiService.loginPlayer(jsonObject), new IDisposableListener<UserResponse>() {
                @Override
                public void onRequestWrongData(int statusCode) {
                    // Login failures reuse registerFailure, so the view shows them the same way as
                    // registration errors.
                    mScorePresenter.registerFailure(mContext.getResources().getString(R.string.error_commmon));
                }

                @Override
                public void onHandleData(UserResponse data) {
                    if (data.getError().getCode() != 0) {
                        mScorePresenter.registerFailure(data.getError().getMessage());
                    } else {
                        // On success the whole UserData goes to the presenter, which stores the
                        // session values and then calls addProfile and initLuckyPoint.
                        mScorePresenter.addInforUserApp(data.getData());

                    }
                }

                @Override
                public void onApiFailure(Throwable t) {
                    mScorePresenter.registerFailure(mContext.getResources().getString(R.string.error_commmon));
                }

                @Override
                public void onComplete() {

                }
            }));
        } else {
            mScorePresenter.hasFaultWithGettingAllLevels(mContext.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Saves the user locally unless a row with the same email already exists. Both cases report
     * the same success message, so the view cannot tell an insert from an existing row.
     */
    @Override
    public void addProfile(final User user) {
        // The outer task only subscribes; the lookup runs on the io scheduler and its result is
        // delivered on the main thread.
        AsyncTask.execute(new Runnable() {
            @SuppressLint({"StaticFieldLeak", "CheckResult"})
            @Override
            public void run() {
                mUserDAO.getItem(user.getEmail())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<User>>() {
                            @Override
                            public void accept(List<User> userEntities) throws Exception {
                                if (userEntities.size() == 0) {
                                    // The consumer runs on the main thread, so the insert is moved
                                    // back to a background thread. Only a positive result from
                                    // saveItem counts as saved; otherwise nothing is reported.
                                    AsyncTask.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            Long result = mUserDAO.saveItem(user);
                                            if (result > 0) {
                                                mScorePresenter.addProfileSucess(mContext.getResources().getString(R.string.str_update_device));
                                            }
                                        }
                                    });
                                } else {
                                    mScorePresenter.addProfileSucess(mContext.getResources().getString(R.string.str_update_device));

                                }
                            }
                        });
            }
        });
    }

    @Override
    public void updateProfile(final User userEntity) {
        AsyncTask.execute(new Runnable() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void run() {
                // Success is reported only when at least one row changed, so updating a user who
                // has no stored row reports nothing.
                int result = mUserDAO.update(userEntity);
                if (result > 0) {
                    mScorePresenter.addProfileSucess(mContext.getResources().getString(R.string.str_update_device));
                }
            }
        });
    }

    @Override
    public void getPlayerInfo() {
        AsyncTask.execute(new Runnable() {
            @SuppressLint("CheckResult")
            @Override
            public void run() {
                // The player is looked up by the email held in the session, and only the first
                // match is used. An empty result is passed on as null, so getPlayerInfoSuccess
                // must accept a null user.
                mUserDAO.getItem(SessionManager.getInstance(mContext).getEmail())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<User>>() {
                            @Override
                            public void accept(List<User> userEntities) throws Exception {
                                if (userEntities.size() != 0) {
                                    mScorePresenter.getPlayerInfoSuccess(userEntities.get(0));
                                } else {
                                    mScorePresenter.getPlayerInfoSuccess(null);
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void updateProfile(String email, String fullname, String address, String image, String birday, String gender, String deviceID) {
        // The avatar is sent as a form file part whose filename is the last path segment of image.
        File imagePath = new File(image);

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);

        multipartBuilder.addFormDataPart("mUserMail", email);
        multipartBuilder.addFormDataPart("mUserFullname", fullname);
        multipartBuilder.addFormDataPart("mUserAddress", address);
        multipartBuilder.addFormDataPart("mUserAvatar", imagePath.getName(), RequestBody.create(MediaType.parse("image/*"), imagePath));
        multipartBuilder.addFormDataPart("mUserBirthday", birday);
        multipartBuilder.addFormDataPart("mUserGender", gender);
        multipartBuilder.addFormDataPart("mDeviceID", deviceID);

        MultipartBody requestBody = multipartBuilder.build();
        // Unlike the other requests, this one has no connectivity check and its Call is not handed
        // to the presenter. A transport failure arrives in onFailure as the generic error.
        mVogoApiService.profile(SessionManager.getInstance(mContext).getToken(), requestBody).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                // Retrofit gives a null body for a non-2xx response. In that case the user is
                // logged out and the presenter is not told.
                if (response.body() == null) {
                    Utils.logout(mContext);
                } else {
                    if (response.body().getError().getCode() == 0) {
                        mScorePresenter.updateInforUserApp(response.body().getData(), response.body().getError().getMessage());
                    } else {
                        mScorePresenter.updateProfileFailure(response.body().getError().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                mScorePresenter.updateProfileFailure(mContext.getResources().getString(R.string.error_commmon));
            }
        });
    }

    @Override
    public void initLuckyPoint(int playerID, String luckyPoint) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("playerID", playerID);
        jsonObject.addProperty("luckyPoint", luckyPoint);
        if (Utils.isInternetOn(mContext)) {
            // The session token must already be stored; addInforUserApp sets it before calling
            // here.
            mScorePresenter.setDisposable(mDisposableManager.updateLuckyFirst(mVogoApiService.updateLuckyFirst(SessionManager.getInstance(mContext).getToken(), jsonObject), new IDisposableListener<LuckyResponse>() {
                @Override
                public void onRequestWrongData(int statusCode) {

                }

                // Wrong status codes and transport failures are ignored by this request, so the
                // session keeps its previous lucky values.
                @Override
                public void onHandleData(LuckyResponse data) {
                    // The lucky point and id from the response are stored in the session only when
                    // the error code is zero.
                    if (data.getError().getCode() != 0) return;
                    SessionManager.getInstance(mContext).setLuckyPoint(data.getData().getLucky().getmLuckyPoint());
                    SessionManager.getInstance(mContext).setLuckyId(data.getData().getLucky().getmLuckyID());
                }

                @Override
                public void onApiFailure(Throwable t) {

                }

                @Override
                public void onComplete() {

                }
            }));
        } else {
            // An offline call is reported through the level-loading fault path, the same as for
            // register and login.
            mScorePresenter.hasFaultWithGettingAllLevels(mContext.getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void loadResult() {
        if (Utils.isInternetOn(mContext)) {
            // The token is read from the session at the moment the call is made.
            mScorePresenter.setDisposable(mDisposableManager.getResult(mVogoApiService.getResult(SessionManager.getInstance(mContext).getToken()), new IDisposableListener<ResultResponse>() {
                @Override
                public void onRequestWrongData(int statusCode) {
                    // Only a 401 logs the user out. Other wrong status codes, non-zero error codes
                    // and transport failures produce no callback, so the view keeps its current
                    // list.
                    if (statusCode == 401) {
                        Utils.logout(mContext);
                    }
                }

                @Override
                public void onHandleData(ResultResponse data) {
                    if (data.getError().getCode() == 0) {
                        mScorePresenter.getResultSuccess(arragePlayers(data.getData().getAllResults()));
                    }
                }

                @Override
                public void onApiFailure(Throwable t) {

                }

                @Override
                public void onComplete() {

                }
            }));
        } else {
            mScorePresenter.hasFaultWithGettingAllLevels(mContext.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Sorts the results in place, highest score first, then numbers them from 1 in that order. For
     * example, scores "50", "120" and "80" become 120 with orderID 1, 80 with 2 and 50 with 3.
     * Collections.sort is stable, so equal scores keep the server's order and get consecutive, not
     * shared, ranks.
     */
    private ArrayList<Result> arragePlayers(ArrayList<Result> arrayList) {
        Collections.sort(arrayList, new Comparator<Result>() {
            @Override
            public int compare(Result o1, Result o2) {
                // Comparing o2 to o1 gives descending order. Scores are compared as numbers, so
                // getPlayerScore must hold digits only.
                return Long.compare(Long.parseLong(o2.getPlayerScore()), Long.parseLong(o1.getPlayerScore()));
            }
        });
        // orderID advances with i, so it always equals i + 1.
        for (int i = 0, orderID = 1; i < arrayList.size(); i++, orderID++) {
            arrayList.get(i).setOrderID(orderID);
        }
        return arrayList;
    }
}
