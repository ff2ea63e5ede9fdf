package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import ma.mbo.letters.R;
import ma.mbo.letters.model.Room;

/**
 * One user's stats: the own ones on the main screen, a tapped player's in the lobby. In a room, its
 * creator may remove the player shown.
 */
public class UserProfileDialog extends ProfileDialog {
    public RoomListener listener;
    public Button removeButton;
    public Button closeButton;

    public UserProfileDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        removeButton = findViewById(R.id.remove_player_button);
        closeButton = findViewById(R.id.close_profile_button);
        removeButton.setOnClickListener(v -> {
            dismiss();
            listener.removePlayer(user.getUid());
        });
        closeButton.setOnClickListener(v -> {
            dismiss();
            listener.onClose();
        });
        updateViews();
    }

    /**
     * Shows the stats of user. The settings choices never show here.
     */
    public void updateViews() {
        bindUser();
        optionOneLayout.setVisibility(View.GONE);
        optionTwoLayout.setVisibility(View.GONE);
        expressLoginButton.setVisibility(View.GONE);
        closeButton.setVisibility(listener != null ? View.VISIBLE : View.GONE);
        Room room = RoomRepository.INSTANCE.room;
        boolean canRemove = listener != null && room != null && user != null
                && room.getCreatedBy().equals(CurrentSession.instance.user.getUid())
                && !room.getCreatedBy().equals(user.getUid());
        removeButton.setVisibility(canRemove ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        super.show();
        updateViews();
    }
}
