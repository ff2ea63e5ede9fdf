/*
 * Holds the shared behaviour of dialogs with one input field; a subclass passes in the layout and
 * the view ids. The button trims the typed text. An empty result puts the error message on the
 * field and keeps the dialog open; anything else closes the dialog and goes to onValue.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

/**
 * A dialog with one text field and one button. An empty value is refused on the field; any other
 * value closes the dialog and goes to onValue.
 */
public abstract class TextInputDialog extends Dialog {
    public EditText input;
    public final int layoutId;
    public final int inputId;
    public final int buttonId;
    public final int emptyMessageId;

    public TextInputDialog(Context context, int layoutId, int inputId, int buttonId, int emptyMessageId) {
        super(context);
        this.layoutId = layoutId;
        this.inputId = inputId;
        this.buttonId = buttonId;
        this.emptyMessageId = emptyMessageId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature can't be requested once the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        input = findViewById(inputId);
        Button button = findViewById(buttonId);
        ButtonEffects.apply(button, getContext());
        button.setOnClickListener(v -> {
            // The trimmed text is both the value that is checked and the value passed on, so text
            // made only of spaces is refused.
            String value = input.getText().toString().trim();
            if (value.isEmpty()) {
                input.setError(getContext().getString(emptyMessageId));
                return;
            }
            // The dialog is already closed when onValue runs.
            dismiss();
            onValue(value);
        });
    }

    public abstract void onValue(String value);
}
