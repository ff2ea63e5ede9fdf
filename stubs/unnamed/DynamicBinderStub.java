package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the Play services dynamic binder stub base: a local binder for one interface descriptor. */
public class DynamicBinderStub extends Binder implements IInterface {
    public DynamicBinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
