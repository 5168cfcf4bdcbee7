package evdalin.millionaire.view.dialog;

import android.content.Context;
import android.support.v4.app.DialogFragment;

import evdalin.millionaire.view.activity.welcome.WelcomeActivity;

/**
 * Advertisement dialog of the score screen. ScoreFragment hands it its context and activity, but
 * nothing shows it yet.
 */
public class AdvertisementDialog extends DialogFragment {

    private Context mContext;
    private WelcomeActivity mActivity;

    public void setParentFragment(Context c, WelcomeActivity mActivity) {
        this.mContext = c;
        this.mActivity = mActivity;
    }
}
