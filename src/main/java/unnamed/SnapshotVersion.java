/*
 * Wraps a TimePoint so versions order, compare equal and hash by their timestamp alone; ZERO is
 * the version at zero seconds and zero nanoseconds.
 */
package unnamed;

public final class SnapshotVersion implements Comparable<SnapshotVersion> {
  public static final SnapshotVersion ZERO = new SnapshotVersion(new TimePoint(0L, 0));

  public final TimePoint timestamp;

  public SnapshotVersion(TimePoint timestamp) {
    this.timestamp = timestamp;
  }

  @Override
  public int compareTo(SnapshotVersion other) {
    return this.timestamp.compareTo(other.timestamp);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof SnapshotVersion)) {
      return false;
    }
    SnapshotVersion that = (SnapshotVersion) o;
    // Equality goes through compareTo, so versions with equal timestamps are equal, which agrees
    // with hashCode.
    return this.compareTo(that) == 0;
  }

  @Override
  public int hashCode() {
    return timestamp.hashCode();
  }

  @Override
  public String toString() {
    return "SnapshotVersion(seconds=" + timestamp.seconds + ", nanos=" + timestamp.nanos + ")";
  }
}
