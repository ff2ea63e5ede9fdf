package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Stand-in for the compat view helper: a parent whose child changed applies window insets again. */
public final class ViewSupport {
    public static void notifyChanged(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
