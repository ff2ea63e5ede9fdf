package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/** Stand-in for the remote callback of a signal request. */
public interface SignalCallback {
    void onResult(String primary, String secondary) throws RemoteException;

    void onResultWithExtras(String primary, String secondary, Bundle extras) throws RemoteException;

    void onError(String message) throws RemoteException;
}
