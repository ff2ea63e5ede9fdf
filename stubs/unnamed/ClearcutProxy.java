package unnamed;

import android.os.IBinder;

/** Stand-in for the proxy to a clearcut logger in another process. */
public class ClearcutProxy implements ClearcutInterface {
    public final IBinder remote;

    public ClearcutProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
