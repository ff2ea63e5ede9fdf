/*
 * Untitled dialog with 21 avatar views. onCreate gives each view the same click handler, which
 * dismisses the dialog and hands the listener the key that UserHelper.avatarKeyFromResId derives
 * from the tapped view's id.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import ma.mbo.letters.R;

/**
 * The preset avatars p1 to p21; a tap picks one.
 */
public class PhotoPickerDialog extends Dialog {
    /**
     * Each id must exist in dialog_photo_picker, or findViewById returns null and onCreate throws.
     * Adding an avatar means adding its id here.
     */
    public static final int[] AVATAR_IDS = {R.id.p1, R.id.p2, R.id.p3, R.id.p4, R.id.p5, R.id.p6, R.id.p7,
            R.id.p8, R.id.p9, R.id.p10, R.id.p11, R.id.p12, R.id.p13, R.id.p14, R.id.p15, R.id.p16, R.id.p17,
            R.id.p18, R.id.p19, R.id.p20, R.id.p21};

    public PhotoChoiceListener listener;

    public PhotoPickerDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_photo_picker);
        for (int id : AVATAR_IDS) {
            findViewById(id).setOnClickListener(v -> {
                dismiss();
                listener.updatePhoto(UserHelper.avatarKeyFromResId(v.getId()));
            });
        }
    }
}
