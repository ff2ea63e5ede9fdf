package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the Play services dynamic binder proxy base: the remote binder and its descriptor. */
public class DynamicBinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public DynamicBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
