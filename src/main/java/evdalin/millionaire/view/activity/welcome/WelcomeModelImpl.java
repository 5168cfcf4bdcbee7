/*
 * Runs a chain of three steps, each begun only when the previous one succeeds. The guest call runs
 * first. Its code-0 answer starts the data call with the same params, and a code-0 answer to that
 * starts saveDevice, which reports success on the main thread. A non-zero code, a wrong-data
 * status or an API failure at either call, or a failed write, reports updateStatusDeviceFailure.
 * The Disposables of both requests go to the view through the presenter.
 */
package evdalin.millionaire.view.activity.welcome;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import evdalin.millionaire.data.storage.dao.DeviceDAO;
import evdalin.millionaire.data.storage.entities.Device;
import evdalin.millionaire.helper.Utils;
import evdalin.millionaire.service.connect.VogoApiService;
import evdalin.millionaire.service.connect.rx.DisposableManager;
import evdalin.millionaire.service.connect.rx.IDisposableListener;
import evdalin.millionaire.service.response.device.DeviceResponse;
import evdalin.millionaire.service.response.millionaire.MillionaireResponse;

/**
 * Registers this device with the server as a guest, then fetches the device's progress row and
 * keeps it in the local device table, where the play screen looks it up by device id.
 */
public class WelcomeModelImpl implements WelcomeModel {
    private Context mContext;
    private VogoApiService mVogoApiService;
    private DeviceDAO mDeviceDAO;
    /**
     * Set by attachPresenter, and it must be set before updateDeviceID, because every step reports
     * through it.
     */
    private WelcomePresenterImpl mWelcomePresenter;
    private DisposableManager mDisposableManager;

    public WelcomeModelImpl(Context context, VogoApiService vogoApiService, DeviceDAO deviceDAO) {
        this.mContext = context;
        this.mVogoApiService = vogoApiService;
        this.mDeviceDAO = deviceDAO;
        // A single manager that wraps both the guest and the data requests of this model.
        this.mDisposableManager = new DisposableManager();
    }

    @Override
    public void attachPresenter(WelcomePresenterImpl presenter) {
        this.mWelcomePresenter = presenter;
    }

    @Override
    public void updateDeviceID() {
        // The guest call and the data call take the same body.
        final JsonObject params = new JsonObject();
        // Utils.getDeviceId gives the key that both server calls send.
        params.addProperty("device_id", Utils.getDeviceId());

        // The request's Disposable goes through the presenter to the view, which holds it.
        mWelcomePresenter.setDisposable(mDisposableManager.updateDeviceID(mVogoApiService.updateDeviceID(params),
                new IDisposableListener<MillionaireResponse>() {
                    @Override
                    public void onHandleData(MillionaireResponse response) {
                        if (response.getError().getCode() != 0) {
                            mWelcomePresenter.updateStatusDeviceFailure();
                        } else {
                            // The data call starts inside this callback, so it only runs once the
                            // guest call has answered with code 0.
                            getDataDeviceID(params);
                        }
                    }

                    @Override
                    public void onRequestWrongData(int status) {
                        // The status code is dropped; the view only learns that the step failed.
                        mWelcomePresenter.updateStatusDeviceFailure();
                    }

                    @Override
                    public void onApiFailure(Throwable throwable) {
                        mWelcomePresenter.updateStatusDeviceFailure();
                    }

                    // Left empty, because results are reported from the other callbacks.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void getDataDeviceID(JsonObject params) {
        // This Disposable is passed to the view in the same way as the guest call's.
        mWelcomePresenter.setDisposable(mDisposableManager.getDataDeviceID(mVogoApiService.getDataDeviceID(params),
                new IDisposableListener<DeviceResponse>() {
                    @Override
                    public void onHandleData(DeviceResponse response) {
                        if (response.getError().getCode() != 0) {
                            mWelcomePresenter.updateStatusDeviceFailure();
                        } else {
                            // Success is not reported here; it waits until the row is written.
                            saveDevice(response.getData().getDevice());
                        }
                    }

                    @Override
                    public void onRequestWrongData(int status) {
                        mWelcomePresenter.updateStatusDeviceFailure();
                    }

                    @Override
                    public void onApiFailure(Throwable throwable) {
                        mWelcomePresenter.updateStatusDeviceFailure();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Writes the row off the main thread and reports once it is stored. saveAll replaces a row
     * with the same id, so a later start overwrites this device's row instead of failing.
     */
    @SuppressLint("CheckResult")
    private void saveDevice(final Device device) {
        // fromAction runs nothing until subscription, and subscribeOn puts the write on an io
        // thread instead of the main thread.
        Completable.fromAction(new Action() {
            @Override
            public void run() {
                // Wrapped in a one-item list because saveAll takes a list.
                mDeviceDAO.saveAll(Collections.singletonList(device));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    // Runs on the main thread, and only once the write has finished.
                    @Override
                    public void run() {
                        mWelcomePresenter.updateStatusDeviceSuccess();
                    }
                }, new Consumer<Throwable>() {
                    // A failed write is reported the same way as a failed request.
                    @Override
                    public void accept(Throwable throwable) {
                        mWelcomePresenter.updateStatusDeviceFailure();
                    }
                });
    }
}
