package unnamed;

/** Stand-in for a playback listener: told when playback is ready; any other navigation event counts as ready. */
public interface PlaybackListener {
    void onReady();

    default void onEvent() {
        onReady();
    }
}
