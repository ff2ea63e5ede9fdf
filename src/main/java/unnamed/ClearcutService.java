/*
 * Base for a Binder service under the IClearcut descriptor. asInterface maps null to null, returns
 * the in-process object when the descriptor matches locally, and wraps any other binder in a
 * ClearcutProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class ClearcutService
        extends AdsBinderStub
        implements ClearcutInterface {

    protected ClearcutService() {
        super(null);
    }

    public static ClearcutInterface asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface local =
                obj.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
        return local instanceof ClearcutInterface
                ? (ClearcutInterface) local : new ClearcutProxy(obj);
    }
}
