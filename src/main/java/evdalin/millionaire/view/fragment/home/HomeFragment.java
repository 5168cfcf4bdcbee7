package evdalin.millionaire.view.fragment.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import evdalin.millionaire.R;
import evdalin.millionaire.app.Application;
import evdalin.millionaire.data.storage.entities.Millionaire;
import evdalin.millionaire.di.module.welcome.HomeModule;
import evdalin.millionaire.di.module.welcome.WelcomeModule;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.fragment.BaseFragment;
import evdalin.millionaire.view.fragment.play.PlayFragment;
import evdalin.millionaire.view.fragment.score.ScoreFragment;

/**
 * Home screen with the logo and the play and high score buttons. The game and score screens are
 * added as child fragments on top of it; while one of them is shown the home views are hidden, and
 * they come back when that screen broadcasts status 0.
 */
public class HomeFragment extends BaseFragment implements HomeView, ScoreFragment.ScoreInterface {

    /**
     * The action PlayFragment and ScoreFragment send when their view goes away.
     */
    private static final String ACTION_HOME = "evdalin.millionaire.view.fragment.home.HomeFragment";
    private static final String EXTRA_STATUS = "status";

    @BindView(R.id.lnFrgHome)
    LinearLayout lnFrgHome;
    @BindView(R.id.lnControlGame)
    LinearLayout lnControlGame;
    @BindView(R.id.logo)
    ImageView logo;

    @Inject
    Context mContext;
    @Inject
    PlayFragment mPlayFragment;
    @Inject
    ScoreFragment mScoreFragment;
    @Inject
    HomePresenter mHomePresenter;
    @Inject
    WelcomeActivity mActivity;

    private Disposable mDisposable;

    private BroadcastReceiver mHomeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra(EXTRA_STATUS, -1) == 0) {
                visibleAll(View.VISIBLE);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootFrgHome = inflater.inflate(R.layout.fragment_home, container, false);
        distributedDaggerComponents();
        bindView(rootFrgHome);
        initComponents();
        return rootFrgHome;
    }

    /**
     * The activity is cast directly, so this fragment must be hosted by WelcomeActivity.
     */
    private void distributedDaggerComponents() {
        Application.getInstance().getAppComponent()
                .plus(new WelcomeModule((WelcomeActivity) getActivity()))
                .plus(new HomeModule(this))
                .inject(this);
    }

    @Override
    public void initComponents() {
        mContext.registerReceiver(mHomeReceiver, new IntentFilter(ACTION_HOME));
        // The question bank is synced with the server each time the home screen is created.
        mHomePresenter.getAllMillionaires();
    }

    @OnClick({R.id.btnPlayGame, R.id.btnHighScore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPlayGame: {
                visibleAll(View.GONE);
                openChildFragment(mPlayFragment);
                break;
            }
            case R.id.btnHighScore: {
                // ScoreFragment hides and restores the home views through this interface.
                mScoreFragment.attachScoreInterface(this);
                visibleAll(View.GONE);
                openChildFragment(mScoreFragment);
                break;
            }
        }
    }

    /**
     * The child back stack entry is what WelcomeActivity pops on back and from getPopFragment.
     */
    private void openChildFragment(BaseFragment fragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frgHomeContainer, fragment);
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    @Override
    public void visibleAll(int status) {
        logo.setVisibility(status);
        lnControlGame.setVisibility(status);
    }

    @Override
    public void setDisposable(Disposable disposable) {
        // Only one request is held; the previous one is disposed when a new one arrives.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = disposable;
    }

    @Override
    public void hasFaultWithGettingAllMillionaires(String messageError) {
        Toast.makeText(mContext, messageError, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hasSuccessWithGettingAllMillionaires(List<Millionaire> allMillionaires) {
    }

    @Override
    public void onDestroyView() {
        mContext.unregisterReceiver(mHomeReceiver);
        super.onDestroyView();
    }
}
