package unnamed;

/**
 * A round screen that waits for every player's answers (see RoomRepository.onPlayersSnapshot).
 */
public interface ResponsesListener {
}
