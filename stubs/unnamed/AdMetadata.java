package unnamed;

import android.os.IInterface;

/** Stand-in for the ad metadata binder interface the app-open ad hands out. */
public interface AdMetadata extends IInterface {
}
