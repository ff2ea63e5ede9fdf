/*
 * Binder interface for sending a service request together with a listener for its response.
 */
package unnamed;

import android.os.IInterface;

public interface MessageCallback extends IInterface {
     void dispatch(ServiceRequest request, ResponseListener responseListener);
}
