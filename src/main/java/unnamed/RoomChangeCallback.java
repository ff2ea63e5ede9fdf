package unnamed;

/**
 * Told of changes to the room document.
 */
public interface RoomChangeCallback {
    void onError(Exception e);

    /** The room is INGAME: the round starts. */
    void showPlayScreen();

    /** A new letter was drawn: a match is being set up. */
    void showWaitingDialog();
}
