package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;

public final class AdIdFetcher implements Runnable {

    public final x03 target;

    public AdIdFetcher(x03 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        x03 target = this.target;

        try {
            // never taken; these declare the checked exceptions caught below
            if(false)
                throw ((com.google.android.gms.common.GooglePlayServicesNotAvailableException) (null));
            if(false)
                throw ((IOException) (null));
            if(false)
                throw ((com.google.android.gms.common.GooglePlayServicesRepairableException) (null));
            // A client is started only when none is held and target.i is set, so repeated runs
            // reuse it.
            if(target.f == null && target.i) {
                AdvertisingIdClient client = new AdvertisingIdClient(target.a);
                client.start();
                // Assigned only after start() returns; each caught failure leaves f null so a
                // later run tries again.
                target.f = client;
            }
        }
        catch(com.google.android.gms.common.GooglePlayServicesNotAvailableException e) {
            target.f = null;
        }
        catch(IOException e) {
            target.f = null;
        }
        catch(com.google.android.gms.common.GooglePlayServicesRepairableException e) {
            target.f = null;
        }
    }
}
