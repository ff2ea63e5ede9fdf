package unnamed;

import android.os.Parcel;

public class ParcelException extends RuntimeException {
  public ParcelException(String str, Parcel parcel) {
    // The message ends with the parcel's position and size, for example "bad tag Parcel: pos=8
    // size=32".
    super(
        new StringBuilder(StringCapacity.of(str, 41))
            .append(str)
            .append(" Parcel: pos=")
            .append(parcel.dataPosition())
            .append(" size=")
            .append(parcel.dataSize())
            .toString());
  }
}
