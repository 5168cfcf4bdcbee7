package evdalin.millionaire.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import evdalin.millionaire.R;

/**
 * The content of the profile's Snackbar: the camera and gallery choices, which call the attached
 * dialog, or an error line in their place.
 */
public class SnackBarLayout extends LinearLayout {

    private TextView tvSnackBarError;
    private LinearLayout lnSnackBarChooser;
    private DialogInterface mDialogInterface;

    public SnackBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_snack_bar, this, true);

        tvSnackBarError = findViewById(R.id.tvSnackBarError);
        lnSnackBarChooser = findViewById(R.id.lnSnackBarChooser);

        findViewById(R.id.tvSnackBarCamera).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogInterface.openCamera();
            }
        });

        findViewById(R.id.tvSnackBarGallery).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogInterface.openGallery();
            }
        });
    }

    /**
     * The dialog whose openCamera and openGallery the choices call.
     */
    public void attachDialogInterface(DialogInterface dialogInterface) {
        mDialogInterface = dialogInterface;
    }

    /**
     * Clears the error line and shows the choices again.
     */
    public void resetStatus() {
        tvSnackBarError.setText("");
        tvSnackBarError.setVisibility(GONE);
        lnSnackBarChooser.setVisibility(VISIBLE);
    }

    /**
     * Shows the message in place of the choices.
     */
    public void setMessageError(String message) {
        tvSnackBarError.setText(message);
        tvSnackBarError.setVisibility(VISIBLE);
        lnSnackBarChooser.setVisibility(GONE);
    }

    public interface DialogInterface {
        void openCamera();

        void openGallery();
    }
}
