package unnamed;

public interface UserResultsCallback {
    /** The players' results of the room changed. */
    void onRoomUpdated();
}
