/*
 * Passes calls from the home view to the model and relays the model's results back to the view
 * unchanged. The constructor registers this presenter with the model, so the model's callbacks
 * reach the view from then on.
 */
package evdalin.millionaire.view.fragment.home;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import java.util.List;

import evdalin.millionaire.data.storage.entities.Millionaire;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;

public class HomePresenterImpl implements HomePresenter {
    private Context mContext;
    private WelcomeActivity mActivity;
    private HomeView mHomeView;
    private HomeModel mHomeModel;

    public HomePresenterImpl(Context context, WelcomeActivity activity,
                             HomeView homeView, HomeModel homeModel) {
        this.mContext = context;
        this.mActivity = activity;
        this.mHomeView = homeView;
        this.mHomeModel = homeModel;
        // The model needs a presenter before its fetch can report anything, so this registration
        // happens as soon as the presenter is built.
        this.mHomeModel.attachPresenter(this);
    }

    @Override
    public void getAllMillionaires() {
        mHomeModel.getAllMillionaires();
    }

    @Override
    public void setDisposable(Disposable disposable) {
        // The presenter keeps no Disposable of its own and passes it straight to the view.
        mHomeView.setDisposable(disposable);
    }

    @Override
    public void hasFaultWithGettingAllMillionaires(String messageError) {
        mHomeView.hasFaultWithGettingAllMillionaires(messageError);
    }

    @Override
    public void hasSuccessWithGettingAllMillionaires(List<Millionaire> allMillionaires) {
        mHomeView.hasSuccessWithGettingAllMillionaires(allMillionaires);
    }
}
