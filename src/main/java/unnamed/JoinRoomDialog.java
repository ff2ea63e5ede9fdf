package unnamed;

import android.content.Context;

import ma.mbo.letters.R;

/**
 * Asks for the id of the room to join. The context is the screen that joins it.
 */
public class JoinRoomDialog extends TextInputDialog {
    public RoomJoinListener host;

    public JoinRoomDialog(Context context) {
        super(context, R.layout.dialog_join_room, R.id.room_id_input, R.id.join_button, R.string.empty_room_id);
        host = (RoomJoinListener) context;
    }

    @Override
    public void onValue(String value) {
        host.joinRoom(value);
    }
}
