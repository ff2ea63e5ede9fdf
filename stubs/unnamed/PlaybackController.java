package unnamed;

/** Stand-in for the playback controller: starts playback. */
public interface PlaybackController {
    void start();
}
