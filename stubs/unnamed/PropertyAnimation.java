package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the compat view property animator: a fade on one view, run through the view's own
 * animator. The view is held weakly, so the animation does not keep it alive.
 */
public class PropertyAnimation {
    public final WeakReference<View> viewRef;

    public PropertyAnimation(View view) {
        viewRef = new WeakReference<>(view);
    }

    public void alpha(float value) {
        View view = viewRef.get();
        if (view != null) {
            ViewCompat.animate(view).alpha(value);
        }
    }

    public void setStartDelay(long delay) {
        View view = viewRef.get();
        if (view != null) {
            ViewCompat.animate(view).setStartDelay(delay);
        }
    }

    public void setListener(View view, ViewPropertyAnimatorListener listener) {
        ViewCompat.animate(view).setListener(listener);
    }

    public void cancel() {
        View view = viewRef.get();
        if (view != null) {
            ViewCompat.animate(view).cancel();
        }
    }
}
