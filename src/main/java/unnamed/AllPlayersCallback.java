package unnamed;

public interface AllPlayersCallback {
    /** Every player of the room has sent this step's marker. */
    void onAllJoined();
}
