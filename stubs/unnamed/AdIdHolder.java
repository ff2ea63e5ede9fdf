package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/** Stand-in for the ads SDK's ad-id holder that AdIdFetcher fills: its context, its client, and whether to fetch. */
public class AdIdHolder {
    public final Context context;
    public AdvertisingIdClient client;
    public boolean fetchEnabled;

    public AdIdHolder(Context context, boolean fetch) {
        this.context = context;
        this.fetchEnabled = fetch;
    }
}
