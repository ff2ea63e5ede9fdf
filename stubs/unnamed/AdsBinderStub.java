package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's binder stub base: a local binder that hands each call to
 * dispatchTransaction; system transactions go to Binder.
 */
public abstract class AdsBinderStub extends Binder implements IInterface {
    public AdsBinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    /** Handles one call; false leaves it unhandled. */
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
