package unnamed;

/** Stand-in for Firestore's timestamp: seconds and nanoseconds, ordered by seconds, then nanos. */
public final class TimePoint implements Comparable<TimePoint> {
    public final long seconds;
    public final int nanos;

    /**
     * No range check here, unlike Firestore's Timestamp, which rejects nanos outside 0 to
     * 999999999.
     */
    public TimePoint(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    @Override
    public int compareTo(TimePoint other) {
        if (seconds != other.seconds) {
            return seconds < other.seconds ? -1 : 1;
        }
        return Integer.compare(nanos, other.nanos);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TimePoint && compareTo((TimePoint) o) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * (int) (seconds ^ (seconds >>> 32)) + nanos;
    }
}
