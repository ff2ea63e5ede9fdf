package unnamed;

import android.os.IInterface;

/** Stand-in for the app-open ad's binder interface. */
public interface AppOpenAdInterface extends IInterface {
}
