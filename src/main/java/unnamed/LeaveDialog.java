/*
 * Untitled dialog offering to end the round early or carry on. End dismisses the dialog and then
 * calls decisionListener.endRound, so the listener must be set before the button is tapped;
 * Continue only dismisses.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import ma.mbo.letters.R;

/**
 * Asks whether to end this player's round before the time is up.
 */
public class LeaveDialog extends Dialog {
    public LeaveDialogListener decisionListener;

    public LeaveDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_leave);
        findViewById(R.id.end_round_button).setOnClickListener(v -> {
            dismiss();
            decisionListener.endRound();
        });
        findViewById(R.id.continue_round_button).setOnClickListener(v -> dismiss());
    }
}
