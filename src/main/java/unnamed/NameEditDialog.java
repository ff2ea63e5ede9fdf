/*
 * Text input dialog for the display name. The entered value goes to listener.updateDisplayName, so
 * the listener must be set before a value is submitted.
 */
package unnamed;

import android.content.Context;

import ma.mbo.letters.R;

/**
 * Asks for a new display name.
 */
public class NameEditDialog extends TextInputDialog {
    public NameChoiceListener listener;

    public NameEditDialog(Context context) {
        super(context, R.layout.dialog_name_edit, R.id.name_input, R.id.save_name_button, R.string.empty_name);
    }

    @Override
    public void onValue(String value) {
        listener.updateDisplayName(value);
    }
}
