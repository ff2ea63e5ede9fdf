package unnamed;

import android.os.IInterface;

/** Stand-in for the app-open ad's presentation callback binder interface. */
public interface PresentationCallback extends IInterface {
}
