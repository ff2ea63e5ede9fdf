package unnamed;

import android.os.Bundle;

/** Stand-in for the outcome of a signal request: two strings and extras. */
public class SignalResult {
    public final String primary;
    public final String secondary;
    public final Bundle tertiary;

    public SignalResult(String primary, String secondary, Bundle tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
