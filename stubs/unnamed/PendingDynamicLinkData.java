package unnamed;

import android.net.Uri;

/** Stand-in for Firebase Dynamic Links' pending link data: the deep link a launch link carried. */
public class PendingDynamicLinkData {
    public final DynamicLinkData data;

    public PendingDynamicLinkData(DynamicLinkData data) {
        this.data = data;
    }

    /** The deep link, or null. */
    public Uri getLink() {
        return data.deepLink != null ? Uri.parse(data.deepLink) : null;
    }
}
