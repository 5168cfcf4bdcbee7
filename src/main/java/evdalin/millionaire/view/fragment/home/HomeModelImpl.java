/*
 * Fetches the millionaire list from the remote API when the device is online and merges it into
 * the local store through MillionaireDAO. getAllMillionaires checks connectivity, starts the
 * request through DisposableManager and hands the returned Disposable to the presenter. It reports
 * every failure path to the presenter as a string resource message. A response with error code 0
 * goes to synchronizedRule, which reads the local list once and then saves all items, appends
 * newer ones or queues updates. attachPresenter must be called before getAllMillionaires, because
 * mHomePresenter is used without a null check.
 */
package evdalin.millionaire.view.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import evdalin.millionaire.R;
import evdalin.millionaire.data.storage.dao.MillionaireDAO;
import evdalin.millionaire.data.storage.entities.Millionaire;
import evdalin.millionaire.helper.Utils;
import evdalin.millionaire.service.connect.VogoApiService;
import evdalin.millionaire.service.connect.rx.DisposableManager;
import evdalin.millionaire.service.connect.rx.IDisposableListener;
import evdalin.millionaire.service.response.millionaire.MillionaireResponse;

public class HomeModelImpl implements HomeModel {
    private Context mContext;
    /**
     * Stays null until attachPresenter runs; every callback in getAllMillionaires dereferences it.
     */
    private HomePresenter mHomePresenter;
    private MillionaireDAO mMillionaireDAO;
    private VogoApiService mVogoApiService;
    private DisposableManager mDisposableManager;

    public HomeModelImpl(Context context, MillionaireDAO millionaireDAO, VogoApiService vogoApiService) {
        this.mContext = context;
        this.mMillionaireDAO = millionaireDAO;
        this.mVogoApiService = vogoApiService;
        // Each model owns its own DisposableManager, so requests started here are tracked apart
        // from other screens.
        this.mDisposableManager = new DisposableManager();
    }

    @Override
    public void attachPresenter(HomePresenter homePresenter) {
        this.mHomePresenter = homePresenter;
    }

    @Override
    public void getAllMillionaires() {
        // When offline, no request is built and the presenter gets the no_internet_connection
        // message at once.
        if (Utils.isInternetOn(mContext)) {
            // The Disposable travels through the presenter to the view, which can cancel the
            // request from there.
            mHomePresenter.setDisposable(mDisposableManager.getAllMillionaire(mVogoApiService.getAllMillionaires(),
                    new IDisposableListener<MillionaireResponse>() {
                        @Override
                        public void onHandleData(MillionaireResponse millionaireResponse) {
                            // Any non-zero code in the response body counts as a server-side
                            // rejection and is reported as wrong_information, even though the HTTP
                            // call succeeded.
                            if (millionaireResponse.getError().getCode() != 0) {
                                mHomePresenter.hasFaultWithGettingAllMillionaires(mContext.getString(R.string.wrong_information));
                            } else {
                                synchronizedRule(millionaireResponse.getData().getAllMillionaires());
                            }
                        }

                        @Override
                        public void onApiFailure(Throwable t) {
                            // The server could not be reached or its answer could not be read.
                            mHomePresenter.hasFaultWithGettingAllMillionaires(mContext.getString(R.string.no_internet_connection));
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onRequestWrongData(int errorCode) {
                            mHomePresenter.hasFaultWithGettingAllMillionaires(mContext.getString(R.string.wrong_information));
                        }
                    }));
        } else {
            mHomePresenter.hasFaultWithGettingAllMillionaires(mContext.getString(R.string.no_internet_connection));
        }
    }

    /**
     * The update list is taken before getMaxId, because getMaxId sorts the remote list in place;
     * this keeps the update list in the server's order.
     */
    private void synchronizedRule(final ArrayList<Millionaire> millionaires) {
        final List<Millionaire> millionairesToUpdate = getMillionaireUpdate(millionaires);
        final int maxID = getMaxId(millionaires);
        // The DAO read is started from AsyncTask's executor. The query runs on the io scheduler
        // and the result is delivered on the main thread.
        AsyncTask.execute(new Runnable() {
            @SuppressLint("CheckResult")
            @Override
            public void run() {
                mMillionaireDAO.getAll()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<Millionaire>>() {
                            @Override
                            public void accept(List<Millionaire> listMillionaire) throws Exception {
                                // When the store already has rows and its max id differs from the
                                // remote max, only the remote items with larger ids are appended.
                                // Equal maxima skip the append.
                                if (listMillionaire.size() != 0) {
                                    if (maxID != getMaxId((ArrayList<Millionaire>) listMillionaire)) {
                                        final List temps = new ArrayList();
                                        // Every remote item whose id is above the local maximum id
                                        // is copied. For example, a local max of 10 and remote ids
                                        // 9, 11 and 13 copy the items 11 and 13.
                                        final int localMaxID = getMaxId((ArrayList<Millionaire>) listMillionaire);
                                        for (Millionaire item : millionaires) {
                                            if (item.getMillionaireID() > localMaxID) {
                                                temps.add(item);
                                            }
                                        }
                                        // accept runs on the main thread, so the write is moved
                                        // back to AsyncTask's serial executor.
                                        AsyncTask.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                mMillionaireDAO.saveAll(temps);
                                            }
                                        });
                                    }
                                }
                                // An empty local store takes the whole remote list in one saveAll.
                                if (listMillionaire.size() == 0) {
                                    AsyncTask.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            mMillionaireDAO.saveAll(millionaires);
                                        }
                                    });
                                } else {
                                    if (millionairesToUpdate.size() != 0) {
                                        // Each flagged item gets its own task. Because
                                        // AsyncTask.execute runs tasks serially in submission
                                        // order, the saveAll above finishes before these updates
                                        // run. For example, update flags 0, 1, 0, 2 queue two
                                        // updates.
                                        for (final Millionaire item : millionairesToUpdate) {
                                            AsyncTask.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mMillionaireDAO.update(item);
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * Returns the largest id, sorting the caller's list ascending by id as a side effect. An empty
     * list gives 0. Example: ids 5, 2, 9 become 2, 5, 9 and the method returns 9.
     */
    private int getMaxId(ArrayList<Millionaire> millionaires) {
        Collections.sort(millionaires, new Comparator<Millionaire>() {
            @Override
            public int compare(Millionaire millionaire, Millionaire t1) {
                // Boxing the ids as Double gives plain ascending numeric order. For example, ids 5
                // and 9 compare as -1.
                Double start = (double) millionaire.getMillionaireID();
                Double end = (double) t1.getMillionaireID();
                return start.compareTo(end);
            }
        });
        return millionaires.isEmpty() ? 0 : millionaires.get(millionaires.size() - 1).getMillionaireID();
    }

    /**
     * Keeps the items whose update flag is non-zero, in input order. An empty input gives an empty
     * list.
     */
    private List<Millionaire> getMillionaireUpdate(ArrayList<Millionaire> millionaires) {
        List millionaireUpdate = new ArrayList();
        for (int i = 0; i < millionaires.size(); i++) {
            if (millionaires.get(i).getMillionaireUpdate() != 0) {
                millionaireUpdate.add(millionaires.get(i));
            }
        }
        return millionaireUpdate;
    }
}
