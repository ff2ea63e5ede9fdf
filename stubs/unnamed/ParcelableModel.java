package unnamed;

import android.os.Parcelable;

/** Stand-in for the Play services safe-parcelable base: a Parcelable written field by field. */
public interface ParcelableModel extends Parcelable {
}
