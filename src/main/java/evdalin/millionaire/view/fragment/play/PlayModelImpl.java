/*
 * Supplies the play screen's data. It loads a level's questions from the local database and picks
 * one the player has not seen, then uploads progress, scores and lucky points to the remote API.
 * Callbacks report to the presenter set by attachPresenter, so that call must come before any
 * request. Database reads are observed on the main thread, while network calls are handed to a
 * DisposableManager with a listener for each outcome. Per-level lists of seen question ids, plus
 * the login email, token and lucky id, are read from the SessionManager singleton.
 */
package evdalin.millionaire.view.fragment.play;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import evdalin.millionaire.R;
import evdalin.millionaire.data.SessionManager;
import evdalin.millionaire.data.storage.dao.DeviceDAO;
import evdalin.millionaire.data.storage.dao.MillionaireDAO;
import evdalin.millionaire.data.storage.entities.Device;
import evdalin.millionaire.data.storage.entities.Millionaire;
import evdalin.millionaire.helper.Utils;
import evdalin.millionaire.service.connect.VogoApiService;
import evdalin.millionaire.service.connect.rx.DisposableManager;
import evdalin.millionaire.service.connect.rx.IDisposableListener;
import evdalin.millionaire.service.response.device.DeviceResponse;
import evdalin.millionaire.service.response.game.GameResponse;
import evdalin.millionaire.service.response.lucky.LuckyResponse;

public class PlayModelImpl implements PlayModel {

    private Context mContext;
    private MillionaireDAO mMillionaireDAO;
    /**
     * Set by attachPresenter rather than the constructor; every callback below dereferences it, so
     * it must be attached before any request is made.
     */
    private PlayPresenter mPlayPresenter;
    private DeviceDAO mDeviceDAO;
    private DisposableManager disposableManager;
    private VogoApiService vogoApiService;

    /**
     * The presenter is not passed in here; it arrives later through attachPresenter, which
     * PlayPresenterImpl's constructor calls.
     */
    public PlayModelImpl(
            Context context,
            MillionaireDAO millionaireDAO,
            VogoApiService _vogoApiService,
            DeviceDAO deviceDAO
    ) {
        mContext = context;
        mMillionaireDAO = millionaireDAO;
        // Each model instance creates its own manager; the methods below pass it an API observable
        // together with a listener for that request's outcome.
        disposableManager = new DisposableManager();
        mDeviceDAO = deviceDAO;
        vogoApiService = _vogoApiService;
    }

    @Override
    public void attachPresenter(PlayPresenterImpl playPresenter) {
        mPlayPresenter = playPresenter;
    }


    /**
     * Loads all questions stored for the level, picks one with validatePreviousQuestion and passes
     * it, with the same enum value, to the presenter on the main thread.
     */
    @Override
    public void getQuestionPackage(final PlayFragment.QUESTION number) {

        // The Runnable only builds the subscription; subscribeOn moves the query itself onto the
        // io scheduler.
        AsyncTask.execute(new Runnable() {
            @SuppressLint("CheckResult")
            @Override
            public void run() {

                // convertToLevel is called twice with the same enum, once for the query and once
                // for the seen-id lookup, so both refer to the same level.
                mMillionaireDAO.getQuestionFromDB(convertToLevel(number))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<Millionaire>>() {
                            @Override
                            public void accept(List<Millionaire> millionaires) {
                                // Any exception while picking is caught here; for example, an
                                // empty list makes Random.nextInt(0) throw. The exception is only
                                // logged, and no question reaches the presenter.
                                try {
                                    mPlayPresenter.updateQuestion(
                                            validatePreviousQuestion(millionaires, convertToLevel(number)),
                                            number
                                    );
                                } catch (Exception e) {
                                    Log.i("TAG","Error " +e.getMessage());
                                }
                            }
                        });
            }
        });
    }

    /**
     * Uploads the device's fifteen per-level values, user id and device id. Only after the server
     * answers with error code 0 does it write the same values to the local device table.
     */
    @Override
    public void saveCurrentDevice(Device device) {
        JsonObject jsonObject = new JsonObject();
        // The id property is always sent as 0, while the local update further down keys on
        // device.getUserMillionaireID().
        jsonObject.addProperty("mUserMillionaireID", 0);
        jsonObject.addProperty("mUserMillionaireLevelOne", device.getUserMillionaireLevelOne());
        jsonObject.addProperty("mUserMillionaireLevelTwo", device.getUserMillionaireLevelTwo());
        jsonObject.addProperty("mUserMillionaireLevelThree", device.getUserMillionaireLevelThree());
        jsonObject.addProperty("mUserMillionaireLevelFour", device.getUserMillionaireLevelFour());
        jsonObject.addProperty("mUserMillionaireLevelFive", device.getUserMillionaireLevelFive());
        jsonObject.addProperty("mUserMillionaireLevelSix", device.getUserMillionaireLevelSix());
        jsonObject.addProperty("mUserMillionaireLevelSeven", device.getUserMillionaireLevelSeven());
        jsonObject.addProperty("mUserMillionaireLevelEight", device.getUserMillionaireLevelEight());
        jsonObject.addProperty("mUserMillionaireLevelNine", device.getUserMillionaireLevelNine());
        jsonObject.addProperty("mUserMillionaireLevelTen", device.getUserMillionaireLevelTen());
        jsonObject.addProperty("mUserMillionaireLevelEleven", device.getUserMillionaireLevelEleven());
        jsonObject.addProperty("mUserMillionaireLevelTwelve", device.getUserMillionaireLevelTwelve());
        jsonObject.addProperty("mUserMillionaireLevelThirteen", device.getUserMillionaireLevelThirteen());
        jsonObject.addProperty("mUserMillionaireLevelFourteen", device.getUserMillionaireLevelFourteen());
        jsonObject.addProperty("mUserMillionaireLevelFifthteen", device.getUserMillionaireLevelFifthteen());
        jsonObject.addProperty("mUserID", device.getUserID());
        jsonObject.addProperty("mUserDeviceID", device.getUserDeviceID());

        disposableManager.updateDataUserPlaying(
                vogoApiService.updateDataUserPlaying(jsonObject),
                new IDisposableListener<DeviceResponse>() {
                    // Network errors and non-success HTTP codes are reported as the same failure,
                    // with no detail passed on.
                    @Override
                    public void onApiFailure(Throwable t) {
                        mPlayPresenter.updateDataUserPlayingFailure();
                    }

                    @Override
                    public void onRequestWrongData(int code) {
                        mPlayPresenter.updateDataUserPlayingFailure();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onHandleData(DeviceResponse deviceResponse) {
                        // A response that arrives but carries a non-zero error code also counts as
                        // a failure, and the local row is left untouched.
                        if (deviceResponse.getError().getCode() != 0) {
                            mPlayPresenter.updateDataUserPlayingFailure();
                        } else {
                            // The DAO write runs on AsyncTask's background executor instead of on
                            // the callback's thread.
                            AsyncTask.execute(new Runnable() {
                                @Override
                                public void run() {
                                    mDeviceDAO.update(
                                            device.getUserMillionaireID(),
                                            device.getUserMillionaireLevelOne(),
                                            device.getUserMillionaireLevelTwo(),
                                            device.getUserMillionaireLevelThree(),
                                            device.getUserMillionaireLevelFour(),
                                            device.getUserMillionaireLevelFive(),
                                            device.getUserMillionaireLevelSix(),
                                            device.getUserMillionaireLevelSeven(),
                                            device.getUserMillionaireLevelEight(),
                                            device.getUserMillionaireLevelNine(),
                                            device.getUserMillionaireLevelTen(),
                                            device.getUserMillionaireLevelEleven(),
                                            device.getUserMillionaireLevelTwelve(),
                                            device.getUserMillionaireLevelThirteen(),
                                            device.getUserMillionaireLevelFourteen(),
                                            device.getUserMillionaireLevelFifthteen(),
                                            device.getUserID(),
                                            device.getUserDeviceID()
                                    );
                                }
                            });

                            // Success is reported as soon as the write is queued, so the view may
                            // be notified before the local row changes.
                            mPlayPresenter.updateDataUserPlayingSuccess();
                        }
                    }
                }
        );

    }

    /**
     * Sends the score, time and question text under the session email, authorised by the session
     * token. When offline, nothing is sent and the view gets the no-connection message instead.
     */
    @Override
    public void saveGamePlayer(int score, String time, String question) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", SessionManager
                .getInstance(mContext).getEmail());
        jsonObject.addProperty("gameScore", score);
        jsonObject.addProperty("gameTime", time);
        jsonObject.addProperty("gameQuestion", question);

        if (Utils.isInternetOn(mContext)) {
            disposableManager.updateGame(vogoApiService.updateGame(
                    SessionManager.getInstance(mContext).getToken(),
                    jsonObject
                    ),
                    new IDisposableListener<GameResponse>() {
                        @Override
                        public void onApiFailure(Throwable t) {
                            Log.i("TAG","error" +t.getMessage());
                        }

                        @Override
                        public void onRequestWrongData(int code) {
                            // A 401 reply ends the session through Utils.logout; other codes,
                            // transport errors and the response body are ignored.
                            if (code == 401) {
                                Utils.logout(mContext);
                            }
                        }

                        @Override
                        public void onComplete() {}

                        @Override
                        public void onHandleData(GameResponse gameResponse) {

                        }
                    }
            );
        } else {
            mPlayPresenter.saveGamePlayerFailure(mContext.getString(R.string.no_internet_connection));
        }

    }

    /**
     * Sends the point value with the session email and lucky id. When the server accepts it, the
     * point it returns replaces the one held in the session.
     */
    @Override
    public void updateLuckyPoint(String luckyPoint) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", SessionManager
                .getInstance(mContext).getEmail());
        jsonObject.addProperty("luckyPoint", luckyPoint);
        jsonObject.addProperty("luckyID", SessionManager
                .getInstance(mContext).getLuckyId());

        if (Utils.isInternetOn(mContext)) {
            Disposable disposable = disposableManager.updateLuckyPoint(vogoApiService.updateLuckyPoint(
                    SessionManager.getInstance(mContext).getToken(),
                    jsonObject
                    ),
                    new IDisposableListener<LuckyResponse>() {
                        @Override
                        public void onApiFailure(Throwable t) {

                        }

                        @Override
                        public void onRequestWrongData(int code) {

                        }

                        @Override
                        public void onComplete() {}

                        // The server's value is stored rather than the argument, so the session
                        // follows whatever the server holds.
                        @Override
                        public void onHandleData(LuckyResponse lucky) {
                            // update point to local
                            SessionManager.getInstance(mContext)
                                    .setLuckyPoint(lucky.getData().getLucky().getmLuckyPoint());
                        }
                    }
            );

            // The subscription is handed through the presenter to the view, which then holds it;
            // this step is skipped when offline because no request exists.
            mPlayPresenter.setDisposable(disposable);
        } else {
            // When offline, this reports through the same failure callback and message as
            // saveGamePlayer.
            mPlayPresenter.saveGamePlayerFailure(mContext.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Looks up the rows stored for this device's id and shows the first one; an empty result sends
     * nothing to the presenter. Unlike getQuestionPackage, it subscribes directly on the calling
     * thread and relies on subscribeOn to move the query.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getCurrentUserPlaying() {
        mDeviceDAO.getDeviceFromDB(Utils.getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Device>>() {
                    @Override
                    public void accept(List<Device> devices) {
                        if (devices.size() != 0){
                            mPlayPresenter.showPreviousQuestionUser(devices.get(0));
                        }
                    }
                });
    }


    /**
     * Returns a random question of the level, preferring one whose id is absent from that level's
     * seen list in the session. The list is a comma-separated string of ids, compared as text
     * against String.valueOf of each question id. Example: with "3,7" stored and questions 3, 7
     * and 9 loaded, drawing repeats until 9 comes up.
     */
    private Millionaire validatePreviousQuestion(List<Millionaire> millionaires, int level) {

        String question = null;

        // Each level from 1 to 15 reads its own session entry. Any other value, such as the -1
        // from convertToLevel, matches no case and leaves question null, which makes split below
        // throw inside getQuestionPackage's try block.
        switch (level) {
            case 1:
                question = SessionManager.getInstance(mContext).getLevel01();
                break;
            case 2:
                question = SessionManager.getInstance(mContext).getLevel02();
                break;
            case 3:
                question = SessionManager.getInstance(mContext).getLevel03();
                break;
            case 4:
                question = SessionManager.getInstance(mContext).getLevel04();
                break;
            case 5:
                question = SessionManager.getInstance(mContext).getLevel05();
                break;
            case 6:
                question = SessionManager.getInstance(mContext).getLevel06();
                break;
            case 7:
                question = SessionManager.getInstance(mContext).getLevel07();
                break;
            case 8:
                question = SessionManager.getInstance(mContext).getLevel08();
                break;
            case 9:
                question = SessionManager.getInstance(mContext).getLevel09();
                break;
            case 10:
                question = SessionManager.getInstance(mContext).getLevel10();
                break;
            case 11:
                question = SessionManager.getInstance(mContext).getLevel11();
                break;
            case 12:
                question = SessionManager.getInstance(mContext).getLevel12();
                break;
            case 13:
                question = SessionManager.getInstance(mContext).getLevel13();
                break;
            case 14:
                question = SessionManager.getInstance(mContext).getLevel14();
                break;
            case 15:
                question = SessionManager.getInstance(mContext).getLevel15();
                break;
        }

        // An empty stored list means nothing has been seen yet, so a single draw is taken.
        if (TextUtils.equals(question, "")) {
            return millionaires.get(new Random().nextInt(millionaires.size()));
        } else {
            Millionaire previousQuestion;
            String[] previousQuestions = question.split(",");
            List<String> previousQuestionList = new ArrayList<>(Arrays.asList(previousQuestions));
            // anyLeft is true when at least one question of the level is missing from the list;
            // without this check the loop below would never end once every id is listed.
            boolean anyLeft = false;
            for (Millionaire millionaire : millionaires)
                anyLeft |= !previousQuestionList.contains(String.valueOf(millionaire.getMillionaireID()));
            // Draws with replacement until an unused id comes up. When every question of the level
            // is listed, the first draw is taken, as for an empty list.
            do {
                previousQuestion = millionaires.get(new Random().nextInt(millionaires.size()));
            } while (anyLeft && previousQuestionList.contains(String.valueOf(previousQuestion.getMillionaireID())));

            return previousQuestion;
        }
    }

    /**
     * Maps the enum to levels 1 to 15 in order; -1 is returned only for a value not listed here.
     */
    private int convertToLevel(PlayFragment.QUESTION number) {
        switch (number) {
            case ONE:
                return 1;
            case TWO:
                return 2;
            case THREE:
                return 3;
            case FOUR:
                return 4;
            case FIVE:
                return 5;
            case SIX:
                return 6;
            case SEVEN:
                return 7;
            case EIGHT:
                return 8;
            case NINE:
                return 9;
            case TEN:
                return 10;
            case ELEVEN:
                return 11;
            case TWELVE:
                return 12;
            case THIRTEEN:
                return 13;
            case FOURTEEN:
                return 14;
            case FIFTEEN:
                return 15;
        }

        return -1;
    }
}
