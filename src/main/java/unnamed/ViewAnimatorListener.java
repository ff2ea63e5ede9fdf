/*
 * Listener that makes the bound view visible and announces it when an animation starts, then
 * restores full opacity and detaches itself from the animator when it ends.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public class ViewAnimatorListener extends androidx.core.view.ViewPropertyAnimatorListenerAdapter {
    public final AnimationState binding;

    public ViewAnimatorListener(AnimationState binding) {
        super();
        this.binding = binding;
    }

    @Override
    public void onAnimationEnd(View view) {
        this.binding.view.setAlpha(1.0f);
        // Clearing the listener and the stored animator drops the shared state's reference to the
        // finished animation.
        this.binding.animator.setListener(null);
        this.binding.animator = null;
    }

    @Override
    public void onAnimationStart(View view) {
        this.binding.view.setVisibility(View.VISIBLE);
        this.binding.view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        // Only notifies the parent when it is a View; a parent that is not a View, such as the
        // view hierarchy root, is skipped.
        if (this.binding.view.getParent() instanceof View) {
            ViewSupport.notifyChanged((View) this.binding.view.getParent());
        }
    }
}
