package unnamed;

import android.view.View;

/** Stand-in for the compat view helper's animate(view): starts a property animation on the view. */
public final class ViewAnimations {
    public static PropertyAnimation animate(View view) {
        return new PropertyAnimation(view);
    }
}
