package unnamed;

import ma.mbo.letters.model.Room;

/**
 * The outcomes of joining a room by its id.
 */
public interface RoomCallback {
    void onJoined(Room room);

    /** The room does not exist, or has expired. */
    void onTimeout();

    /** The room was already played to its end. */
    void onAlreadyPlaying();

    void onError(Exception e);
}
