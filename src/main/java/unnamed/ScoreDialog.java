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
 * Lets the user pick a bet, a duration from 1 to 15 minutes and a language, then hands them to the
 * host activity to create a room.
 */
public class ScoreDialog extends Dialog
    implements android.view.View.OnClickListener {

    public Button submitButton;
    public Button nextBetButton;
    public Button prevBetButton;
    public Button nextDurationButton;
    public Button prevDurationButton;
    public TextView betValueText;
    public TextView durationText;
    public int betIndex;
    public int duration;
    public Spinner languageSpinner;
    public User user;
    public List<Integer> betValues;
    public RoomCreationListener host;

    public ScoreDialog(Context context) {
        super(context);
        betIndex = 0;
        betValues = new ArrayList();
        // The context must be a MainActivity; any other context throws ClassCastException here.
        host = (MainActivity) context;
        user = CurrentSession.instance.user;
        // Bets are kept in resource order; betIndex is an index into this list, not a bet.
        int values[] = getContext().getResources().getIntArray(R.array.bet_values);
        for(int i = 0; i < values.length; i++) {
            betValues.add( values[i] );
        }
    }

    public final void updateBetButtons() {
        // With no user the buttons keep their default state; show() closes the dialog in that
        // case.
        if(user == null)
            return;
        prevBetButton.setEnabled(betIndex != 0);
        nextBetButton.setEnabled(betIndex != betValues.size() - 1);
        // The next bet opens only when it is at most the user's accumulated score;
        // the size check keeps betIndex + 1 in range.
        if(betIndex != betValues.size() - 1 && betValues.get(betIndex + 1) >  user.getAccumulateScore())
            nextBetButton.setEnabled(false);
    }

    public final void updateDurationButtons() {
        // duration stays within 1 to 15 only because the buttons are disabled at these two values;
        // onClick does no clamping.
        if(duration == 1) {
            prevDurationButton.setEnabled(false);
            nextDurationButton.setEnabled(true);
        } else
        if(duration == 15) {
            prevDurationButton.setEnabled(true);
            nextDurationButton.setEnabled(false);
        } else {
            prevDurationButton.setEnabled(true);
            nextDurationButton.setEnabled(true);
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
                String languageCode = getContext().getResources().getStringArray(R.array.language_codes)[languageSpinner.getSelectedItemPosition()];
                int betValue = betValues.get(betIndex);
                host.createRoom(languageCode, betValue, duration);
                break;
            case R.id.prev_bet_button:
                // No bounds check; the bet buttons are disabled at both ends to keep betIndex
                // within betValues.
                betIndex--;
                betValueText.setText(String.valueOf(betValues.get(betIndex)));
                updateBetButtons();
                break;
            case R.id.prev_duration_button:
                duration--;
                durationText.setText(String.valueOf(duration));
                updateDurationButtons();
                break;
            case R.id.next_bet_button:
                betIndex++;
                betValueText.setText(String.valueOf(betValues.get(betIndex)));
                updateBetButtons();
                break;
            case R.id.next_duration_button:
                duration++;
                durationText.setText(String.valueOf(duration));
                updateDurationButtons();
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
        nextBetButton = findViewById(R.id.next_bet_button);
        prevBetButton = findViewById(R.id.prev_bet_button);
        betValueText = findViewById(R.id.bet_value_text);
        languageSpinner = findViewById(R.id.language_spinner);
        
        nextDurationButton = findViewById(R.id.next_duration_button);
        prevDurationButton = findViewById(R.id.prev_duration_button);
        durationText = findViewById(R.id.duration_text);
        
        submitButton.setOnClickListener(this);
        nextBetButton.setOnClickListener(this);
        prevBetButton.setOnClickListener(this);
        prevDurationButton.setOnClickListener(this);
        nextDurationButton.setOnClickListener(this);
        updateBetButtons();

        ButtonEffects.apply(submitButton, getContext());
        
        // duration restarts at 1 each time the dialog is created.
        duration = 1;
        durationText.setText(String.valueOf(duration));
        updateDurationButtons();

        String languageNames[] = getContext().getResources().getStringArray(R.array.language_names);
        ArrayAdapter spinnerAdapter = new ArrayAdapter(getContext(), R.layout.spinner_item, languageNames);
        languageSpinner.setAdapter(spinnerAdapter);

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
