/*
 * Shows a toast whose view comes from the custom_toast layout with the given message set. Dagger
 * supplies the context and the welcome activity, whose inflater and views are used.
 */
package evdalin.millionaire.helper.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import evdalin.millionaire.R;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;

public class CustomToast {
    private TextView customMessage;
    private View toastLayout;
    private Context context;
    private WelcomeActivity activity;

    @Inject
    public CustomToast(Context context, WelcomeActivity activity){
        this.context = context;
        this.activity = activity;
    }

    public void showToast(String message, int length){
        // With a non-null root, inflate attaches the layout to the found custom_toast_layout view
        // and returns that root.
        toastLayout = activity.getLayoutInflater().inflate(R.layout.custom_toast, activity.findViewById(R.id.custom_toast_layout));
        customMessage = toastLayout.findViewById(R.id.custom_toast_message);
        customMessage.setText(message);
        Toast toast = new Toast(context);
        // length goes straight to setDuration, which takes Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        toast.setDuration(length);
        toast.setView(toastLayout);
        toast.show();
    }
}
