/*
 * A runtime exception whose message adds the parcel's current position and data size, for example
 * "x" becomes "x Parcel: pos=4 size=16".
 */
package unnamed;

import android.os.Parcel;

public class ParcelException extends RuntimeException {
  public ParcelException(String message, Parcel parcel) {
    super(
        new StringBuilder(StringCapacity.of(message, 41))
            .append(message)
            .append(" Parcel: pos=")
            .append(parcel.dataPosition())
            .append(" size=")
            .append(parcel.dataSize())
            .toString());
  }
}
