package unnamed;

import android.net.Uri;

/** Stand-in for Firebase Dynamic Links' pending link data: the deep link a launch link carried. */
public class hu4 {
    public final iu4 data;

    public hu4(iu4 data) {
        this.data = data;
    }

    /** The deep link, or null. */
    public Uri getLink() {
        return data.deepLink != null ? Uri.parse(data.deepLink) : null;
    }
}
