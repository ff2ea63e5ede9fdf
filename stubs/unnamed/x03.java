package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/** Stand-in for the ads SDK's ad-id holder that AdIdFetcher fills: context a, client f, fetching on i. */
public class x03 {
    public final Context a;
    public AdvertisingIdClient f;
    public boolean i;

    public x03(Context context, boolean fetch) {
        this.a = context;
        this.i = fetch;
    }
}
