/*
 * Parcels just the deep link as one string, which CREATOR reads back into a new instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Stand-in for Firebase Dynamic Links' link data, as parcelled into a launch intent. */
public class DynamicLinkData extends AbstractSafeParcelable {
    public final String deepLink;

    public DynamicLinkData(String deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deepLink);
    }

    public static final Parcelable.Creator<DynamicLinkData> CREATOR = new Parcelable.Creator<DynamicLinkData>() {
        @Override
        public DynamicLinkData createFromParcel(Parcel in) {
            return new DynamicLinkData(in.readString());
        }

        @Override
        public DynamicLinkData[] newArray(int size) {
            return new DynamicLinkData[size];
        }
    };
}
