package unnamed;

/** Stand-in for the ads SDK clock: the current wall time. */
public class ClockSource {
    public long now() {
        return System.currentTimeMillis();
    }
}
