package unnamed;

/** Stand-in for a listener of playback state changes. */
public interface StateListener {
    void onStateChanged(StateEvent event);
}
