package unnamed;

/** Stand-in for a playback state change: whether the player became active. */
public class StateEvent {
    public final boolean active;

    public StateEvent(boolean active) {
        this.active = active;
    }
}
