/*
 * Implementations supply a name, an enabled flag, a timestamp, a duration in milliseconds, a ratio
 * and a produced object.
 */
package unnamed;

public interface ValueSource {

  String getName();

  boolean isEnabled();

  long getTimestamp();

  long getDurationMillis();

  double getRatio();

  Object produce();

}
