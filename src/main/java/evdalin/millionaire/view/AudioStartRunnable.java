package evdalin.millionaire.view;

import android.media.MediaPlayer;

/**
 * Starts the given player when run, so playback can be started from an executor.
 */
public class AudioStartRunnable implements Runnable {

    private final MediaPlayer mMediaPlayer;

    public AudioStartRunnable(MediaPlayer mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    @Override
    public void run() {
        mMediaPlayer.start();
    }
}
