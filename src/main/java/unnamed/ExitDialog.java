/*
 * Untitled leave-or-stay dialog tied to the activity it is built with. Leave dismisses it and then
 * finishes that owner activity, while Stay only dismisses. setOwnerActivity in the constructor is
 * what lets the leave handler reach the activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import ma.mbo.letters.R;

/**
 * Asks before leaving the room: leaving closes the room screen.
 */
public class ExitDialog extends Dialog {
    public ExitDialog(Activity activity) {
        super(activity);
        setOwnerActivity(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.leave_button).setOnClickListener(v -> {
            dismiss();
            getOwnerActivity().finish();
        });
        findViewById(R.id.stay_button).setOnClickListener(v -> dismiss());
    }
}
