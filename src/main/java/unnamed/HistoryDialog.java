/*
 * Untitled dialog showing the session user's last room, played count and win count. onCreate only
 * finds the views, and show fills them from CurrentSession on every opening, so the figures are
 * current each time it appears.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import ma.mbo.letters.R;
import ma.mbo.letters.model.User;

/**
 * The signed-in user's history: the last room played, and the matches played and won.
 */
public class HistoryDialog extends Dialog {
    public TextView lastRoomText;
    public TextView playedText;
    public TextView wonText;

    public HistoryDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_history);
        lastRoomText = findViewById(R.id.last_room_text);
        playedText = findViewById(R.id.played_count_text);
        wonText = findViewById(R.id.won_count_text);
    }

    @Override
    public void show() {
        // super.show() has to come first, because the first show runs onCreate, which finds the
        // text views; setting text before it would reach null views.
        super.show();
        User user = CurrentSession.instance.user;
        // A null last room is shown as "-".
        String lastRoom = user.getLastPlayedRoom() != null ? user.getLastPlayedRoom() : "-";
        lastRoomText.setText(getContext().getString(R.string.history_last_room, lastRoom));
        playedText.setText(getContext().getString(R.string.history_played, user.getPlayedCout()));
        wonText.setText(getContext().getString(R.string.history_won, user.getWinCount()));
    }
}
