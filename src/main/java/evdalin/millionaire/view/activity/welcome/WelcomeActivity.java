/*
 * Plays a welcome audio clip while a side drawer of guide animations opens after a delay, then,
 * when the clip ends, closes the drawer and adds the home fragment. Dagger injection through
 * WelcomeModule fills the presenter, home fragment, Facebook CallbackManager and other fields that
 * the lifecycle hooks then use. Touch dispatch swallows the lift of a tap outside the open drawer,
 * and back presses pop the home fragment's child back stack only when the attached
 * WelcomeInterface reports an existing game. Activity results go on to the CallbackManager, and
 * only one Disposable is held at a time.
 */
package evdalin.millionaire.view.activity.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.facebook.CallbackManager;
import com.linroid.filtermenu.library.FilterMenuLayout;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Executors;

import javax.inject.Inject;

import evdalin.millionaire.R;
import evdalin.millionaire.app.Application;
import evdalin.millionaire.di.module.welcome.WelcomeModule;
import evdalin.millionaire.helper.custom.CustomToast;
import evdalin.millionaire.view.AudioStartRunnable;
import evdalin.millionaire.view.activity.BaseActivity;
import evdalin.millionaire.view.fragment.guide.GuideFragment;
import evdalin.millionaire.view.fragment.home.HomeFragment;
import evdalin.millionaire.view.fragment.play.PlayFragment;

public class WelcomeActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, WelcomeView {

    /**
     * Delay in milliseconds before initViews opens the guide drawer.
     */
    private static int TIME_OPEN = 5500;
    private static int TIME_CLOSE = 14000;

    @BindView(R.id.drawer_layout) DrawerLayout mDrawerLayout;
    @BindView(R.id.fragment_container) FrameLayout mFrgContainer;
    @BindView(R.id.drawer) FrameLayout mDrawer;

    /**
     * Facebook callback manager, also published through Application in initViews and fed every
     * activity result in onActivityResult.
     */
    @Inject
    CallbackManager mCallbackManager;
    @Inject HomeFragment mHomeFragment;
    @Inject WelcomePresenter mWelcomePresenter;
    @Inject CustomToast mCustomToast;
    /**
     * Injected WelcomeActivity reference, used in onCompletion to post the home fragment step to
     * the UI thread.
     */
    @Inject WelcomeActivity mActivity;
    @Inject Context mContext;

    private MediaPlayer mMediaPlayer;
    /**
     * Session ID of the welcome clip, captured in initAudio so onCompletion reacts only to this
     * player finishing.
     */
    private int mSessionWelcome;
    /**
     * Written by either attach method, so the last call wins; while it is null, onBackPressed
     * ignores back presses whenever the home fragment's child back stack has entries.
     */
    private WelcomeInterface mWelcomeInterface;
    private FilterMenuLayout filterMenu;
    private Disposable mDisposable;

    private GuideFragment mGuideFragment;

    /**
     * True after an ACTION_UP landed outside the open drawer; cleared by the next ACTION_DOWN or
     * by a tap inside the drawer.
     */
    private boolean isOutSideClicked = false;

    @Override
    public void distributedDaggerComponents() {
        Application.getInstance()
                .getAppComponent()
                .plus(new WelcomeModule(this, this))
                .inject(this);
    }

    @Override
    protected void initAttributes() {
        // Asks the presenter to refresh the stored device ID.
        mWelcomePresenter.updateDeviceID();

    }

    @Override
    protected void initViews() {
        // initAudio runs before the drawer is scheduled, so the clip and the 5500 ms drawer delay
        // start together.
        initAudio();

        //init instance
        Application.setCurrentActivity(this);
        // Together with the line above, stores this activity and its CallbackManager in
        // Application statics for code outside this class.
        Application.setCallbackManager(mCallbackManager);

        //disable opened
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        //delay open drawer for guide user
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check covers the view binding having been cleared, which sets
                // mDrawerLayout to null, before the delay expires; locked-closed mode blocks only
                // the user's swipe, so this programmatic open still works.
                if (mDrawerLayout != null) {
                    mDrawerLayout.openDrawer(mDrawer);
                }
            }
        }, TIME_OPEN);

        //get guide fragment
        mGuideFragment = (GuideFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_user_profile);

        //init listener
        final ViewTreeObserver viewTreeObserver = mDrawerLayout.getViewTreeObserver();
        // Registers a one-shot pre-draw listener that removes itself on the first frame.
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnPreDrawListener(new ShouldShowListener(mDrawerLayout));
        }

        // Full screen layout behind the system bars
        mDrawer.getRootView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN);

        //gradient status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setStatusBarGradiant is marked for API 23, hence this guard.
            setStatusBarGradiant(this, R.drawable.bg_millionaire);
        }
    }

    /**
     * Creates the player from the raw clip, keeps its session ID for onCompletion, and hands the
     * player to AudioStartRunnable on a new cached thread pool instead of the UI thread; the
     * completion listener is set last.
     */
    private void initAudio() {
        //init audio
        mMediaPlayer = MediaPlayer.create(this, R.raw.audio);
        mSessionWelcome = mMediaPlayer.getAudioSessionId();

        Executors.newCachedThreadPool()
                .submit(new AudioStartRunnable(mMediaPlayer));

        mMediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Turns on system-bar background drawing, makes the status and navigation bars transparent,
     * and sets the drawable as the window background so it shows behind both bars. On API 26 and
     * above it ORs in the light-bar flags, which draw bar icons dark, keeping the flags set in
     * initViews. Callers reach it only on API 23 and above, so the Lollipop check always passes
     * there.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setStatusBarGradiant(Activity activity, int drawableId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(drawableId);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * On ACTION_UP with the drawer open, the drawer's screen rectangle is tested against the
     * event's x and y to set the outside flag. For example, with the drawer at (0, 0) sized 300 by
     * 1920, an UP at x 500 sets the flag and returns true without dispatching; the next
     * ACTION_DOWN clears it and dispatches normally. While the flag is set, MOVE still dispatches
     * but any other action is consumed; with the drawer closed, ACTION_UP dispatches as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_UP) {

            if (!mDrawerLayout.isDrawerOpen(mDrawer))
                return super.dispatchTouchEvent(ev);

            View drawerView = findViewById(R.id.drawer);
            int location[] = new int[2];
            drawerView.getLocationOnScreen(location);

            //Initialize the Rect with location, width and height of the drawer
            Rect rect = new Rect(location[0], location[1], location[0] + drawerView.getWidth(), location[1] + drawerView.getHeight());

            //Check whether the tap is outside the drawer
            if (!rect.contains((int) ev.getX(), (int) ev.getY())) {
                //if tapped outside, just set the flag
                isOutSideClicked = true;
            } else {
                //inside, set the value false
                isOutSideClicked = false;
            }

        } else if (ev.getAction() == MotionEvent.ACTION_DOWN && isOutSideClicked) {
            //outside, and new sequence of events have begin. set the 'outside' flag to false
            isOutSideClicked = false;
            return super.dispatchTouchEvent(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isOutSideClicked) {
            return super.dispatchTouchEvent(ev);
        }

        // Reached for ACTION_UP and any event not handled above; a set flag consumes the event
        // without dispatching it.
        if (isOutSideClicked || super.dispatchTouchEvent(ev)) {
            return true;
        }

        return false;
    }

    /**
     * Points the guide animation at the given question before opening the drawer; relies on
     * mGuideFragment having been found in initViews.
     */
    public void openDrawerQuestion(PlayFragment.QUESTION question) {
        mGuideFragment.updateAnimationQuestion(question);
        mDrawerLayout.openDrawer(mDrawer);
    }

    public void closeDrawerQuestion() {
        mDrawerLayout.closeDrawer(mDrawer);
    }

    /**
     * Same effect as attachWelcomeInterface: both write mWelcomeInterface.
     */
    public void attachOptionInterface(WelcomeActivity.WelcomeInterface interfacec) {
        mWelcomeInterface = interfacec;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The session match limits this to the welcome player; the drawer closes, the guide
        // animation is released, and the home fragment is added through a UI-thread post.
        if (!mediaPlayer.isPlaying() && mediaPlayer.getAudioSessionId() == mSessionWelcome) {

            mDrawerLayout.closeDrawer(mDrawer);

            mGuideFragment.releaseAnimationAfterCloseDrawer();

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openHomeFragment();
                }
            });
        }
    }

    /**
     * Only logs; super is not called for this two-argument variant.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        Log.i("TAG", "Stop me!");
    }

    public void resetPositionQuestion() {
        mGuideFragment.updateAnimationQuestion(PlayFragment.QUESTION.ONE);
    }

    /**
     * Posts to a Handler so the transaction runs on a later loop pass; commitAllowingStateLoss
     * avoids an exception if state was already saved, and no back-stack entry is recorded, so a
     * back press cannot remove the fragment.
     */
    private void openHomeFragment() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                final FragmentManager fragmentManager = getSupportFragmentManager();
                // The fragment is added only when the lookup by its tag finds nothing; one restored
                // with a recreated activity is used in its place.
                if (fragmentManager.findFragmentByTag(HomeFragment.class.getName()) == null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setCustomAnimations(R.anim.fadein, R.anim.fadeout);
                    fragmentTransaction.add(R.id.fragment_container, mHomeFragment, HomeFragment.class.getName());
                    fragmentTransaction.disallowAddToBackStack();
                    fragmentTransaction.commitAllowingStateLoss();

                } else {
                    mHomeFragment = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getName());
                }
            }
        });
    }

    public void attachWelcomeInterface(WelcomeInterface interfacec) {
        mWelcomeInterface = interfacec;
    }

    /**
     * Pops one entry from the home fragment's child back stack when the fragment is present.
     */
    public void getPopFragment() {
        if (mHomeFragment != null) {
            mHomeFragment.getChildFragmentManager().popBackStack();
        }
    }

    /**
     * With child entries on the home fragment's back stack, back pops one only when a
     * WelcomeInterface is attached and reports an existing game; otherwise the press is ignored.
     * With no entries, or the fragment not added, default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (mHomeFragment.isAdded() && mHomeFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
            if (mWelcomeInterface != null && mWelcomeInterface.isExistedGame()) {
                mHomeFragment.getChildFragmentManager().popBackStack();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the MediaPlayer created in initAudio before the base teardown.
        mMediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Disposes any held subscription before storing the new one, so at most one stays live;
     * passing null disposes the current one and clears the field.
     */
    @Override
    public void setDisposable(Disposable disposable) {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = disposable;
    }

    /**
     * Forwards every result to the CallbackManager after the base handling, so Facebook callbacks
     * registered on it receive them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A successful device-ID update shows a short toast; the failure callback below does nothing.
     */
    @Override
    public void updateStatusDeviceSuccess() {
        Toast.makeText(mContext, getString(R.string.str_update_device), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateStatusDeviceFailure() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_welcome;
    }

    /**
     * Pre-draw listener that removes itself the first time it runs and lets that frame draw; it
     * changes nothing else.
     */
    private static class ShouldShowListener implements ViewTreeObserver.OnPreDrawListener {

        private final DrawerLayout drawerLayout;

        private ShouldShowListener(DrawerLayout drawerLayout) {
            this.drawerLayout = drawerLayout;
        }

        @Override
        public boolean onPreDraw() {

            if (drawerLayout != null) {
                final ViewTreeObserver viewTreeObserver = drawerLayout.getViewTreeObserver();

                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnPreDrawListener(this);
                }
            }

            return true; // Draw it.
        }
    }

    /**
     * Implemented by the attaching side; isExistedGame decides whether a back press pops the home
     * fragment's child stack.
     */
    public interface WelcomeInterface {
        boolean isExistedGame();
    }

}
