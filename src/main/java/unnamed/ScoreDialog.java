package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ma.mbo.letters.R;
import ma.mbo.letters.activity.MainActivity;
import ma.mbo.letters.model.User;

/**
 * Lets the user pick a level threshold, a count from 1 to 15 and a mode, then hands them to the
 * host activity.
 */
public class ScoreDialog extends Dialog
    implements android.view.View.OnClickListener {

    public Button submitButton;
    public Button nextLevelButton;
    public Button prevLevelButton;
    public Button nextCountButton;
    public Button prevCountButton;
    public TextView levelText;
    public TextView countText;
    public int level;
    public int count;
    public Spinner choiceSpinner;
    public User user;
    public List<Integer> levels;
    public RoomCreationListener host;

    public ScoreDialog(Context context) {
        super(context);
        level = 0;
        levels = new ArrayList();
        // The context must be a MainActivity; any other context throws ClassCastException here.
        host = (MainActivity) context;
        user = CurrentSession.instance.user;
        // Thresholds are kept in resource order; level is an index into this list, not a score.
        int array[] = getContext().getResources().getIntArray(R.array.bet_values);
        for(int i = 0; i < array.length; i++) {
            levels.add( array[i] );
        }
    }

    public final void updateLevelButtons() {
        // With no user the buttons keep their default state; show() closes the dialog in that
        // case.
        if(user == null)
            return;
        prevLevelButton.setEnabled(level != 0);
        nextLevelButton.setEnabled(level != levels.size() - 1);
        // The next level opens only when its threshold is at most the user's accumulated score;
        // the size check keeps level + 1 in range.
        if(level != levels.size() - 1 && levels.get(level + 1) >  user.getAccumulateScore())
            nextLevelButton.setEnabled(false);
    }

    public final void updateCountButtons() {
        // count stays within 1 to 15 only because the buttons are disabled at these two values;
        // onClick does no clamping.
        if(count == 1) {
            prevCountButton.setEnabled(false);
            nextCountButton.setEnabled(true);
        } else
        if(count == 15) {
            prevCountButton.setEnabled(true);
            nextCountButton.setEnabled(false);
        } else {
            prevCountButton.setEnabled(true);
            nextCountButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        
        switch(view.getId()) {
            case R.id.create_room_submit:
                // Closed before the host is called, so the host can open other UI freely.
                dismiss();
                // The spinner is filled from a different array, so its position indexes this one
                // only while both arrays have the same length and order.
                String mode = getContext().getResources().getStringArray(R.array.language_codes)[choiceSpinner.getSelectedItemPosition()];
                int entry = levels.get(level);
                host.createRoom(mode, entry, count);
                break;
            case R.id.prev_bet_button:
                // No bounds check; the level buttons are disabled at both ends to keep level
                // within levels.
                level--;
                levelText.setText(String.valueOf(levels.get(level)));
                updateLevelButtons();
                break;
            case R.id.prev_duration_button:
                count--;
                countText.setText(String.valueOf(count));
                updateCountButtons();
                break;
            case R.id.next_bet_button:
                level++;
                levelText.setText(String.valueOf(levels.get(level)));
                updateLevelButtons();
                break;
            case R.id.next_duration_button:
                count++;
                countText.setText(String.valueOf(count));
                updateCountButtons();
                break;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The title is removed; this must be requested before setContentView or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_create_room);
        
        // Reread so a login after construction is picked up.
        user = CurrentSession.instance.user;
        
        submitButton = findViewById(R.id.create_room_submit);
        nextLevelButton = findViewById(R.id.next_bet_button);
        prevLevelButton = findViewById(R.id.prev_bet_button);
        levelText = findViewById(R.id.bet_value_text);
        choiceSpinner = findViewById(R.id.language_spinner);
        
        nextCountButton = findViewById(R.id.next_duration_button);
        prevCountButton = findViewById(R.id.prev_duration_button);
        countText = findViewById(R.id.duration_text);
        
        submitButton.setOnClickListener(this);
        nextLevelButton.setOnClickListener(this);
        prevLevelButton.setOnClickListener(this);
        prevCountButton.setOnClickListener(this);
        nextCountButton.setOnClickListener(this);
        updateLevelButtons();

        ButtonEffects.apply(submitButton, getContext());
        
        // count restarts at 1 each time the dialog is created.
        count = 1;
        countText.setText(String.valueOf(count));
        updateCountButtons();

        String gameModes[] = getContext().getResources().getStringArray(R.array.language_names);
        ArrayAdapter spinnerAdapter = new ArrayAdapter(getContext(), R.layout.spinner_item, gameModes);
        choiceSpinner.setAdapter(spinnerAdapter);

        // The window is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // The window wraps its content in both width and height.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        // Shown first, then closed at once with an error when no user is signed in.
        super.show();
        if(user == null) {
            dismiss();
            Toast.makeText(getContext(), "Error", Toast.LENGTH_LONG).show();
        }
    }
}
