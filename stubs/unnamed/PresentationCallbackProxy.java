package unnamed;

import android.os.IBinder;

/** Stand-in for the proxy to a presentation callback in another process. */
public class PresentationCallbackProxy implements PresentationCallback {
    public final IBinder remote;

    public PresentationCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
