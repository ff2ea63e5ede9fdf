/*
 * Receives the language, bet and duration chosen for a new room.
 */
package unnamed;

public interface RoomCreationListener {
    void createRoom(String language, int betValue, int duration);
}
