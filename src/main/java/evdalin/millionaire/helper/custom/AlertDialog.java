package evdalin.millionaire.helper.custom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evdalin.millionaire.R;

/**
 * A message with a positive and a negative button. A tap on either button dismisses the dialog
 * and then calls the listener set for that button.
 */
public class AlertDialog extends DialogFragment {

    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.btnPositive)
    TextView btnPositive;
    @BindView(R.id.btnNegative)
    TextView btnNegative;

    private String mMessage;
    private String mPositive;
    private String mNegative;
    private OnPositiveListener mOnPositiveListener;
    private OnNegativeListener mOnNegativeListener;

    public AlertDialog() {
    }

    /**
     * Keeps the texts the view shows and returns this dialog, ready to be shown.
     */
    public AlertDialog createDialog(String message, String positive, String negative) {
        mMessage = message;
        mPositive = positive;
        mNegative = negative;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_alert, container);
        ButterKnife.bind(this, v);
        // Back presses and outside taps do not close it, so one of the two buttons answers it.
        setCancelable(false);

        tvMessage.setText(mMessage);
        btnPositive.setText(mPositive);
        btnNegative.setText(mNegative);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onPositiveListener();
                }
            }
        });

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mOnNegativeListener != null) {
                    mOnNegativeListener.onNegativeListener();
                }
            }
        });
        return v;
    }

    public void setOnPositiveListener(OnPositiveListener onPositiveListener) {
        mOnPositiveListener = onPositiveListener;
    }

    public void setOnNegativeListener(OnNegativeListener onNegativeListener) {
        mOnNegativeListener = onNegativeListener;
    }

    public interface OnPositiveListener {
        void onPositiveListener();
    }

    public interface OnNegativeListener {
        void onNegativeListener();
    }
}
