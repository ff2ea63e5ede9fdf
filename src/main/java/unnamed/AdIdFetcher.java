package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;

public final class AdIdFetcher implements Runnable {

    public final AdIdHolder target;

    public AdIdFetcher(AdIdHolder target) {
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            // A client is started only when none is held and target.fetchEnabled is set, so repeated
            // runs reuse it.
            if(target.client == null && target.fetchEnabled) {
                AdvertisingIdClient client = new AdvertisingIdClient(target.context);
                client.start();
                // Assigned only after start() returns; each caught failure leaves client null so a
                // later run tries again.
                target.client = client;
            }
        }
        catch(com.google.android.gms.common.GooglePlayServicesNotAvailableException e) {
            target.client = null;
        }
        catch(IOException e) {
            target.client = null;
        }
        catch(com.google.android.gms.common.GooglePlayServicesRepairableException e) {
            target.client = null;
        }
    }
}
