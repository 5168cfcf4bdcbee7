package evdalin.millionaire.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown like android.os.CountDownTimer that can also be paused and resumed from where it
 * stopped. onTick gets the milliseconds left every interval and onFinish runs at zero; both run on
 * the main thread.
 */
public abstract class CountDownTimer {

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * When the countdown reaches zero, on the SystemClock.elapsedRealtime scale.
     */
    private long mStopTimeInFuture;
    /**
     * Milliseconds that were left when pause was called.
     */
    private long mMillisLeftWhenPaused;
    private boolean mCancelled = false;
    private boolean mPaused = false;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            synchronized (CountDownTimer.this) {
                if (mCancelled || mPaused) {
                    return;
                }

                long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // The next tick comes one interval after this one started, or at zero when
                    // less than an interval is left.
                    long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                    long delay;
                    if (millisLeft < mCountdownInterval) {
                        delay = millisLeft - lastTickDuration;
                        if (delay < 0) delay = 0;
                    } else {
                        delay = mCountdownInterval - lastTickDuration;
                        while (delay < 0) delay += mCountdownInterval;
                    }

                    if (!mCancelled && !mPaused) {
                        mHandler.postDelayed(this, delay);
                    }
                }
            }
        }
    };

    /**
     * @param millisInFuture    length of the countdown in milliseconds
     * @param countDownInterval milliseconds between two onTick calls
     */
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public synchronized final CountDownTimer start() {
        mCancelled = false;
        mPaused = false;
        mHandler.removeCallbacks(mTick);
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.post(mTick);
        return this;
    }

    /**
     * Stops the countdown for good; neither onTick nor onFinish is called after it.
     */
    public synchronized final void cancel() {
        mCancelled = true;
        mHandler.removeCallbacks(mTick);
    }

    /**
     * Holds the countdown and keeps the time left for resume. Does nothing when already paused or
     * cancelled.
     */
    public synchronized final void pause() {
        if (mCancelled || mPaused) {
            return;
        }
        mPaused = true;
        mMillisLeftWhenPaused = mStopTimeInFuture - SystemClock.elapsedRealtime();
        mHandler.removeCallbacks(mTick);
    }

    /**
     * Goes on from the time left when pause was called. Does nothing unless paused.
     */
    public synchronized final void resume() {
        if (mCancelled || !mPaused) {
            return;
        }
        mPaused = false;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisLeftWhenPaused;
        mHandler.post(mTick);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
