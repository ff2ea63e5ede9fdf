package unnamed;

import android.os.Bundle;

/** Stand-in for the measurement SDK's result receiver: gets a call's result bundle, or null. */
public interface ResultListener {
    void onResult(Bundle result);
}
