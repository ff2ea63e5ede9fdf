/*
 * Untitled progress dialog whose message is cached in a field and copied into the view in
 * onCreate. When a cancelable copy is cancelled, listener.onCancel is called if a listener is set;
 * GameFragment makes its copy non-cancelable.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import ma.mbo.letters.R;

/**
 * A progress dialog with one line of text. The message can be set before the dialog is created.
 */
public class LoadingDialog extends Dialog {
    public String message = "";
    public TextView messageView;
    public ConfirmDialogListener listener;

    public LoadingDialog(Context context) {
        super(context);
        // Registered in the constructor so it covers every cancel; a plain dismiss() does not fire
        // it.
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        messageView = findViewById(R.id.loading_message);
        messageView.setText(message);
    }

    public void setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }
}
