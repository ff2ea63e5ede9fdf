package unnamed;

import android.os.IInterface;
import android.os.Parcel;

/** Stand-in for the ads SDK's parcel helper: writes a binder interface as its binder, or null. */
public final class ParcelUtils {
    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
