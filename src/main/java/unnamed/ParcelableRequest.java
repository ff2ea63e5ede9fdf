/*
 * Binder interface under the dynamic object-wrapper descriptor with no methods of its own. Its
 * Stub turns an IBinder into the interface: it uses the in-process object when the descriptor is
 * found locally and wraps the binder in a Proxy otherwise.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface ParcelableRequest extends IInterface {

    class Stub
            extends DynamicBinderStub
            implements ParcelableRequest {

        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ParcelableRequest asInterface(IBinder obj) {
            // A null binder maps to null, not to a proxy.
            if (obj == null) {
                return null;
            }
            IInterface local =
                    obj.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return local instanceof ParcelableRequest
                    ? (ParcelableRequest) local : new Proxy(obj);
        }

        /**
         * Declares no methods and only pairs the remote binder with the same descriptor.
         */
        public static final class Proxy
                extends DynamicBinderProxy
                implements ParcelableRequest {

            public Proxy(IBinder remote) {
                super(remote, "com.google.android.gms.dynamic.IObjectWrapper");
            }
        }
    }
}
