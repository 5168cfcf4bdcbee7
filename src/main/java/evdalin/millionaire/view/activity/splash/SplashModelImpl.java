package evdalin.millionaire.view.activity.splash;

import android.content.Context;

import evdalin.millionaire.R;
import evdalin.millionaire.helper.Utils;
import evdalin.millionaire.service.connect.VogoApiService;
import evdalin.millionaire.service.connect.rx.DisposableManager;
import evdalin.millionaire.service.connect.rx.IDisposableListener;
import evdalin.millionaire.service.response.configure.ConfigureResponse;

/**
 * Asks the server for its configuration. Every outcome reaches the presenter exactly once: the
 * configuration on code 0, otherwise a message to show.
 */
public class SplashModelImpl implements SplashModel {
    private Context mContext;
    private VogoApiService mVogoApiService;
    private SplashPresenter mSplashPresenter;
    private DisposableManager mDisposableManager;

    public SplashModelImpl(Context context, VogoApiService vogoApiService) {
        this.mContext = context;
        this.mVogoApiService = vogoApiService;
        this.mDisposableManager = new DisposableManager();
    }

    @Override
    public void attachPresenter(SplashPresenter presenter) {
        // The model is shared by the whole app; the latest splash presenter receives the results.
        this.mSplashPresenter = presenter;
    }

    @Override
    public void getAllConfigurations() {
        if (Utils.isInternetOn(mContext)) {
            mSplashPresenter.setDisposable(mDisposableManager.getAllConfigurations(mVogoApiService.getAllConfigurations(),
                    new IDisposableListener<ConfigureResponse>() {
                        @Override
                        public void onHandleData(ConfigureResponse configureResponse) {
                            // A non-zero code carries the server's own message.
                            if (configureResponse.getError().getCode() != 0) {
                                mSplashPresenter.loadConfigureFailure(configureResponse.getError().getMessage());
                            } else {
                                mSplashPresenter.loadConfigureSuccess(configureResponse.getData().getConfigure());
                            }
                        }

                        @Override
                        public void onRequestWrongData(int status) {
                            mSplashPresenter.loadConfigureFailure(mContext.getString(R.string.wrong_information));
                        }

                        @Override
                        public void onApiFailure(Throwable throwable) {
                            // The server could not be reached or its answer could not be read.
                            mSplashPresenter.loadConfigureFailure(mContext.getString(R.string.no_internet_connection));
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        } else {
            mSplashPresenter.loadConfigureFailure(mContext.getString(R.string.no_internet_connection));
        }
    }
}
