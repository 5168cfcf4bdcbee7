/*
 * Shows the signed-in player's avatar, a horizontal strip of levels and a vertical list of past
 * game results, and hosts the login, profile and history screens on top of them. onCreateView
 * injects dependencies, wires both lists, registers this fragment with the activity and dialogs,
 * hides the host's views, and then either opens the login dialog or loads results and the avatar.
 * Presenter calls run on background threads. The presenter answers through the ScoreView
 * callbacks, which move onto the UI thread with runOnUiThread before touching views or adapters.
 * attachScoreInterface must be called before onCreateView, and onDestroyView undoes the status bar
 * and visibility changes.
 */
package evdalin.millionaire.view.fragment.score;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import javax.inject.Inject;

import evdalin.millionaire.R;
import evdalin.millionaire.app.Application;
import evdalin.millionaire.data.GameProtocol;
import evdalin.millionaire.data.SessionManager;
import evdalin.millionaire.data.storage.entities.Level;
import evdalin.millionaire.data.storage.entities.Result;
import evdalin.millionaire.data.storage.entities.User;
import evdalin.millionaire.di.module.welcome.HomeModule;
import evdalin.millionaire.di.module.welcome.ScoreModule;
import evdalin.millionaire.di.module.welcome.WelcomeModule;
import evdalin.millionaire.helper.Constants;
import evdalin.millionaire.helper.SnackBarLayout;
import evdalin.millionaire.helper.Utils;
import evdalin.millionaire.helper.custom.CustomToast;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;
import evdalin.millionaire.view.dialog.AdvertisementDialog;
import evdalin.millionaire.view.dialog.FacebookGoogleDialog;
import evdalin.millionaire.view.dialog.ProfileDialog;
import evdalin.millionaire.view.fragment.BaseFragment;
import evdalin.millionaire.view.fragment.home.HomeFragment;
import evdalin.millionaire.view.fragment.score.adapter.GameAdapter;
import evdalin.millionaire.view.fragment.score.adapter.ScoreAdapter;
import evdalin.millionaire.view.fragment.score.history.HistoryFragment;

/**
 * Serves as the presenter's view, the activity's back-press hook and the listener for the login
 * and profile dialogs; the overriding methods below are the entry points those collaborators call.
 */
public class ScoreFragment extends BaseFragment implements ScoreView,
        WelcomeActivity.WelcomeInterface,
        FacebookGoogleDialog.FacebookGoogleInterface,
        ProfileDialog.ProfileInterface {
    @BindView(R.id.mainScore)
    FrameLayout mainScore;
    @BindView(R.id.lnMainGame)
    LinearLayout lnMainGame;
    @BindView(R.id.rcvPlayerLevel)
    RecyclerView rcvPlayerLevel;
    @BindView(R.id.rcvGameRound)
    RecyclerView rcvGameRound;
    @BindView(R.id.imvPlayer)
    ImageView imvPlayer;
    @BindView(R.id.tvLevelLabel)
    TextView tvLevelLabel;

    /**
     * Both pgDialog and mProgressDialog are filled from one ProgressDialog provider; only pgDialog
     * is used by the progress show and dismiss callbacks.
     */
    @Inject
    public ProgressDialog pgDialog;
    @Inject
    Context mContext;
    @Inject
    WelcomeActivity mActivity;
    @Inject
    ScorePresenter mScorePresenter;
    @Inject
    ScoreView mScoreView;
    @Inject
    ScoreAdapter mScoreAdapter;
    @Inject
    GameAdapter mGameAdapter;
    @Inject
    CustomToast mCustomToast;
    @Inject
    ProgressDialog mProgressDialog;
    @Inject
    SnackBarLayout mSnackBarLayout;
    @Inject
    FacebookGoogleDialog mFacebookGoogleDialog;
    @Inject
    ProfileDialog mProfileDialog;
    @Inject
    AdvertisementDialog mAdvertisementDialog;
    @Inject
    HistoryFragment mHistoryFragment;

    /**
     * Null until attachScoreInterface runs; customComponents and onDestroyView dereference it, so
     * the host must attach before the view is created.
     */
    private ScoreInterface mScoreInterface;
    /**
     * Created in popupDialog and stopped in onDestroyView, so its lifetime matches this fragment's
     * view.
     */
    private AccessTokenTracker mAccessTokenTracker;

    /**
     * Order matters: injection must come before the adapters are used, view binding before the
     * lists are configured, and initComponents before popupDialog may show a dialog that calls
     * back into this fragment.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_score, container, false);
        // Fills mScoreAdapter, mGameAdapter and the rest; without it, the setAdapter calls below
        // would receive null.
        distributedDaggerComponents();
        bindView(view);
        // Levels scroll sideways; game results below scroll vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager
                (this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rcvPlayerLevel.setLayoutManager(layoutManager);
        rcvPlayerLevel.setItemAnimator(new DefaultItemAnimator());
        rcvPlayerLevel.setAdapter(mScoreAdapter);
        LinearLayoutManager verticalManager = new LinearLayoutManager
                (this.getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvGameRound.setLayoutManager(verticalManager);
        rcvGameRound.setItemAnimator(new DefaultItemAnimator());
        // The child manager nests the history screen inside mainScore, and its back stack is what
        // isExistedGame counts and pops.
        final FragmentManager mFragmentManager = this.getChildFragmentManager();
        // Tapping a result passes it to the history fragment as a Parcelable argument and hides
        // the result list. The fragment is then added on a later main-loop message instead of
        // inside the adapter's click handling.
        mGameAdapter.attachInterface(new GameAdapter.IResultAdapter() {
            @Override
            public void openDetailResult(Result result) {
                Bundle bundle = new Bundle();
                bundle.putParcelable(GameProtocol.RESULT, result);
                mHistoryFragment.setArguments(bundle);
                lnMainGame.setVisibility(View.GONE);
                Handler mHandler = new Handler();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // No second add is made while a fragment with the history fragment's tag
                        // is already in the child manager. The add gives that tag and is executed
                        // at once, so a tap already posted finds it.
                        if (mFragmentManager.findFragmentByTag(mHistoryFragment.getTag()) == null) {
                            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                            fragmentTransaction.add(R.id.mainScore, mHistoryFragment, HistoryFragment.class.getName());
                            fragmentTransaction.addToBackStack(mHistoryFragment.getTag());
                            fragmentTransaction.commit();
                            mFragmentManager.executePendingTransactions();
                        }
                    }
                });
            }
        });
        rcvGameRound.setAdapter(mGameAdapter);
        initComponents();
        customComponents();
        popupDialog();
        return view;
    }

    /**
     * Chains three modules onto the app component and injects this fragment. The casts require the
     * host activity to be a WelcomeActivity and the parent fragment to be a HomeFragment; any
     * other host throws ClassCastException here.
     */
    private void distributedDaggerComponents() {
        Application.getInstance().getAppComponent()
                .plus(new WelcomeModule(((WelcomeActivity) getActivity())))
                .plus(new HomeModule(((HomeFragment) getParentFragment())))
                .plus(new ScoreModule(((WelcomeActivity) getActivity()), this))
                .inject(this);
    }

    /**
     * The presenter runs on an AsyncTask pool thread and reports back through getResultSuccess.
     */
    private void loadGameResult() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                mScorePresenter.loadResult();
            }
        });
    }

    /**
     * Called from the presenter's thread, so the adapter update is posted to the UI thread.
     */
    @Override
    public void getResultSuccess(final ArrayList<Result> allResults) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mGameAdapter.updateResults(allResults);
            }
        });
    }

    /**
     * Levels are reloaded on every resume, including after a dialog or another screen returns;
     * results arrive in hasSuccessWithGettingAllLevels.
     */
    @Override
    public void onResume() {
        super.onResume();
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                mScorePresenter.loadLevelGameOfCurrentPlayer();
            }
        });
    }

    /**
     * Hides the host's own views while the score screen covers them and swaps in the score
     * background; onDestroyView restores both.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void customComponents() {
        mScoreInterface.visibleAll(View.GONE);
        mActivity.setStatusBarGradiant(mActivity, R.drawable.bg_score);
    }

    private void popupDialog() {
        // Shows a toast whenever the login token changes; a null current token is reported as
        // logged out.
        mAccessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken,
                                                       AccessToken currentAccessToken) {
                if (currentAccessToken == null) {
                    Toast.makeText(mContext, "Log out already!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "Log in already!", Toast.LENGTH_LONG).show();
                }
            }
        };
        // An empty stored email means no session. The default icon is shown, and the login dialog
        // opens after 1000 ms. Otherwise results load at once and the saved avatar is drawn
        // circle-cropped.
        if (TextUtils.equals(SessionManager.getInstance(mContext).getEmail(), "")) {
            imvPlayer.setImageDrawable(getResources().getDrawable(R.drawable.ic_user));
            final FragmentManager fm = this.getChildFragmentManager();
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFacebookGoogleDialog.show(fm, Constants.FRG_DIALOG_TAG.DIALOG_GAME_OVER);
                    fm.beginTransaction().commit();
                }
            }, 1000);
        } else {
            loadGameResult();
            Glide.with(mContext)
                    .load(SessionManager.getInstance(mContext).getAvatar())
                    .apply(RequestOptions.circleCropTransform())
                    .into(imvPlayer);
        }
    }

    /**
     * Registers this fragment with the activity for back handling and with the dialogs. The
     * profile dialog also gets the presenter and snackbar helper so it can save changes and report
     * back through this fragment.
     */
    @Override
    public void initComponents() {
        mActivity.attachWelcomeInterface(this);
        mFacebookGoogleDialog.setParentFragment(mContext, mActivity);
        mFacebookGoogleDialog.attachFacebookGoogleInterface(this);
        mProfileDialog.setParentFragment(mContext, mActivity, mSnackBarLayout, this, mScorePresenter);
        mAdvertisementDialog.setParentFragment(mContext, mActivity);
    }

    @Override
    public void hasSuccessWithGettingAllLevels(final ArrayList<Level> levels) {
        // This callback can arrive on a worker thread, so the list is replaced and the change
        // notified together on the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mScoreAdapter.updateLevelsList(levels);
                mScoreAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Disposes any subscription handed in at once; a null one is ignored.
     */
    @Override
    public void setDisposable(Disposable disposable) {
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void hasFaultWithGettingAllLevels(String error) {

    }

    /**
     * Rapid repeat taps are dropped by the double-click guard. A tap on the avatar opens the
     * profile only when camera and storage permissions are already held; otherwise it requests
     * them first.
     */
    @OnClick({R.id.btnQuit, R.id.imvPlayer})
    public void onClick(View view) {
        if (Utils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.imvPlayer: {
                if (Utils.checkFullPermission(mActivity)) {
                    getPlayerFromDatabase();
                } else {
                    establishFullPermission();
                }
                break;
            }
        }
    }

    private void establishFullPermission() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // The request code 4 must match the case in onRequestPermissionsResult, which resumes the
        // avatar flow.
        this.requestPermissions(permissions, 4);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 4: {
                // One denied permission shows an error and stops. If every entry is granted, the
                // player is loaded. An empty result array skips the loop and also loads the
                // player.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(mContext,
                                getString(R.string.error_permission),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                getPlayerFromDatabase();
                break;
            }
        }
    }

    /**
     * The presenter answers through getPlayerInfoSuccess.
     */
    private void getPlayerFromDatabase() {
        mScorePresenter.getPlayerInfo();
    }

    /**
     * A null user means nobody is logged in and only triggers a warning toast. Otherwise the
     * profile dialog is posted to the main loop and skipped if it is already added, so two quick
     * replies cannot show it twice.
     */
    @Override
    public void getPlayerInfoSuccess(final User user) {
        if (user == null) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.warning_login), Toast.LENGTH_SHORT).show();
        } else {
            final FragmentManager fm = this.getChildFragmentManager();
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(GameProtocol.PLAYER, user);
                    if (mProfileDialog.isAdded()) {
                        return;
                    }
                    mProfileDialog.setArguments(bundle);
                    mProfileDialog.show(fm, Constants.FRG_DIALOG_TAG.DIALOG_PROFILE);
                    fm.beginTransaction().commit();
                }
            }, 0);
        }
    }

    /**
     * Reverses customComponents: restores the general background, shows the host's views again and
     * tells the home fragment through a broadcast, all before the view is torn down.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onDestroyView() {
        sendBroadcastReceiverToHomeFrg();
        mActivity.setStatusBarGradiant(mActivity, R.drawable.bg_millionaire);
        mScoreInterface.visibleAll(View.VISIBLE);
        // The tracker started with this view stops with it.
        mAccessTokenTracker.stopTracking();
        super.onDestroyView();
    }

    /**
     * An implicit broadcast whose action is the home fragment's class name, carrying status 0;
     * only receivers registered for that action get it.
     */
    private void sendBroadcastReceiverToHomeFrg() {
        Intent intentBroadcast = new Intent();
        intentBroadcast.setAction("evdalin.millionaire.view.fragment.home.HomeFragment");
        intentBroadcast.putExtra("status", 0);
        mContext.sendBroadcast(intentBroadcast);
    }

    /**
     * With the history screen open, the child back stack has one entry: it is popped, the result
     * list reappears and false is returned so the activity does not handle the back press. With an
     * empty stack, true is returned. lnMainGame is checked because the view may already be
     * unbound.
     */
    @Override
    public boolean isExistedGame() {
        if (this.getChildFragmentManager().getBackStackEntryCount() > 0) {
            this.getChildFragmentManager().popBackStack();
            if (lnMainGame != null) {
                lnMainGame.setVisibility(View.VISIBLE);
            }
            return false;
        }
        return true;
    }

    /**
     * Registration runs off the UI thread; the outcome arrives in registerSuccess or
     * registerFailure.
     */
    @Override
    @SuppressLint("StaticFieldLeak")
    public void register(final String email, final String password) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                mScorePresenter.register(email, password);
                return null;
            }
        }.execute();
    }

    /**
     * Login runs off the UI thread; on success, loginSuccess closes the dialog and loads results.
     */
    @Override
    @SuppressLint("StaticFieldLeak")
    public void login(final String email, final String password) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                mScorePresenter.login(email, password);
                return null;
            }
        }.execute();
    }

    public void attachScoreInterface(ScoreInterface mInterface) {
        mScoreInterface = mInterface;
    }

    /**
     * Runs on the UI thread and does nothing if the dialog is null or already showing, so repeated
     * calls show it once. An exception from show is printed and swallowed.
     */
    @Override
    public void showDialogProgress() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pgDialog == null)
                    return;
                if (pgDialog.isShowing()) {
                    return;
                }
                pgDialog.setTitle(null);
                pgDialog.setCanceledOnTouchOutside(false);
                pgDialog.setMessage(mContext.getResources()
                        .getString(R.string.progress_dialog_waitting));
                try {
                    pgDialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Dismisses only a showing dialog, so calls without a matching show are harmless.
     */
    @Override
    public void dismissDialogProgress() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pgDialog == null)
                    return;
                if (pgDialog.isShowing()) {
                    pgDialog.dismiss();
                }
            }
        });
    }

    /**
     * Both registration outcomes pass their message to the login dialog's showError.
     */
    @Override
    public void registerFailure(final String msg) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mFacebookGoogleDialog.showError(msg);
            }
        });
    }

    @Override
    public void registerSuccess(final String msg) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mFacebookGoogleDialog.showError(msg);
            }
        });
    }

    /**
     * The login dialog is closed and results are loaded as if a session had existed at startup.
     */
    @Override
    public void loginSuccess(final String msg) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mFacebookGoogleDialog != null) {
                    mFacebookGoogleDialog.dismiss();
                }
                loadGameResult();
            }
        });
    }

    @Override
    public void updateProfileSucess(final String message) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void updateProfileFailure(final String message) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * After a profile save, the dialog is closed, the image folder is deleted and the avatar is
     * reloaded from the session. The reload has no circle crop, unlike popupDialog. imvPlayer is
     * checked because the view may be gone.
     */
    @Override
    public void dismissProfileDialog() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProfileDialog != null) {
                    mProfileDialog.dismiss();
                }
                Utils.deleteImageFolder(mActivity);
                if (imvPlayer != null) {
                    Glide
                            .with(mContext)
                            .load(SessionManager.getInstance(mContext).getAvatar())
                            .into(imvPlayer);
                }
            }
        });
    }

    /**
     * Lets the host toggle its own views: GONE when this fragment's view is created, VISIBLE when
     * it is destroyed.
     */
    public interface ScoreInterface {
        void visibleAll(int status);
    }
}
