package unnamed;

import android.os.IInterface;

/** Stand-in for the ads clearcut logger's binder interface. */
public interface ClearcutInterface extends IInterface {
}
