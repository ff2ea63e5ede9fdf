/*
 * Binder interface that delivers a parcelable request along with a listener for its result.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallbackBinder extends IInterface {
    void sendResult(ParcelableRequest parcelableRequest, ResultListener resultListener);
}
