package unnamed;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;

/** Stand-in for the action-mode fade state: the mode view and its running fade, if any. */
public class AnimationState {
    public final View view;
    public ViewPropertyAnimatorCompat animator;

    public AnimationState(View view) {
        this.view = view;
    }
}
