/*
 * An untitled dialog with a message and a Retry button. The message is kept in a field so
 * setMessage works before onCreate has found the text view; onCreate copies it in, and later calls
 * write straight to the view.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import ma.mbo.letters.R;

/**
 * Shows what went wrong; Retry closes it and asks the retry listener to run the failed step again.
 */
public class ErrorDialog extends Dialog {
    public String message = "";
    public TextView messageView;
    public RetryListener retryListener;

    public ErrorDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_error);
        messageView = findViewById(R.id.error_message);
        messageView.setText(message);
        Button retryButton = findViewById(R.id.retry_button);
        ButtonEffects.apply(retryButton, getContext());
        retryButton.setOnClickListener(v -> {
            // Dismissed before the retry runs, so a retry that fails again and calls show opens
            // the dialog anew. With no listener set, Retry only closes the dialog.
            dismiss();
            if (retryListener != null) {
                retryListener.onRetry();
            }
        });
    }

    public void setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }
}
