package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Stand-in for Firebase Dynamic Links' link data, as parcelled into a launch intent. */
public class iu4 extends AbstractSafeParcelable {
    public final String deepLink;

    public iu4(String deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deepLink);
    }

    public static final Parcelable.Creator<iu4> CREATOR = new Parcelable.Creator<iu4>() {
        @Override
        public iu4 createFromParcel(Parcel in) {
            return new iu4(in.readString());
        }

        @Override
        public iu4[] newArray(int size) {
            return new iu4[size];
        }
    };
}
