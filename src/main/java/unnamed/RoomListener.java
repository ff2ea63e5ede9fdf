package unnamed;

/**
 * What a player's profile dialog in the lobby can ask of the room.
 */
public interface RoomListener {
    void removePlayer(String playerID);

    void onClose();
}
