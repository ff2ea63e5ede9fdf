/*
 * Receives the room id a player typed, so that room can be joined.
 */
package unnamed;

public interface RoomJoinListener {
    void joinRoom(String roomId);
}
