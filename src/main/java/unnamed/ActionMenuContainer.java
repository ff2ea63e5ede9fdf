/*
 * Base view group for an action-menu bar that fades itself in and out, takes its height from the
 * theme's action bar style and measures and places children in a row. animateVisibility starts an
 * alpha animation, stores it in currentAnimation and gives the target visibility to the single
 * shared animListener. That listener makes the view visible when the fade starts and applies the
 * target when it ends, unless the fade was cancelled. The public setVisibility override cancels a
 * running fade, so the listener sets visibility through setVisibilitySuper instead. The touch and
 * hover handlers consume every event they receive.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

public abstract class ActionMenuContainer extends ViewGroup {
    public ActionMenuView actionMenuView;
    /**
     * Height is only read here; subclasses decide how it is stored through setContentHeight.
     */
    public int contentHeight;
    /**
     * Set when the superclass does not handle a HOVER_ENTER; later hover events then skip the
     * superclass until the next enter, exit or cancel.
     */
    public boolean hoverIgnored;
    /**
     * Fade started by the latest animateVisibility call, cleared only when an uncancelled fade
     * ends; while it is non-null, getAnimatedVisibility reports the target instead of the current
     * visibility.
     */
    public PropertyAnimation currentAnimation;
    public final Context popupContext;
    /**
     * One listener is shared by every fade, so each new animateVisibility call overwrites its
     * target visibility.
     */
    public final ViewAnimListener animListener = new ViewAnimListener();
    /**
     * When set, onConfigurationChanged recomputes its maxItems and refreshes its menu.
     */
    public ActionItemsPresenter menuPresenter;
    /**
     * Touch counterpart of hoverIgnored: reset on each DOWN, set when the superclass rejects that
     * DOWN, cleared again on UP or CANCEL.
     */
    public boolean touchIgnored;

    public ActionMenuContainer(Context context) {
        this(context, null);
    }

    public ActionMenuContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionMenuContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedValue outValue = new TypedValue();
        // The popup theme is used only when the attribute resolves to a nonzero resource id;
        // otherwise popups use the plain context.
        if (context.getTheme().resolveAttribute(androidx.appcompat.R.attr.actionBarPopupTheme, outValue, true) && outValue.resourceId != 0) {
            popupContext = new ContextThemeWrapper(context, outValue.resourceId);
        } else {
            popupContext = context;
        }
    }

    /**
     * Called when a fade starts; going through setVisibilitySuper skips the override, which would
     * cancel the fade that is running.
     */
    public static void setVisibilityInternal(ActionMenuContainer container, int visibility) {
        container.setVisibilitySuper(visibility);
    }

    /**
     * Applies the final target when a fade ends, again skipping the override so the finishing
     * animation is not cancelled.
     */
    public static void setVisibilityFromListener(ActionMenuContainer container, int visibility) {
        container.setVisibilitySuper(visibility);
    }

    /**
     * Cancels any running fade, then animates alpha to 1 for VISIBLE or to 0 for any other value
     * after startDelay milliseconds, and returns the animation to the caller.
     */
    public PropertyAnimation animateVisibility(final int visibility, long startDelay) {
        if (currentAnimation != null) {
            currentAnimation.cancel();
        }

        final PropertyAnimation anim;
        if (visibility == View.VISIBLE) {
            if (getVisibility() != View.VISIBLE) {
                // A hidden view starts from fully transparent so the fade-in is seen from zero; an
                // already visible view fades from its current alpha.
                setAlpha(0f);
            }
            anim = ViewAnimations.animate(this);
            anim.alpha(1f);
            anim.setStartDelay(startDelay);
            ActionMenuContainer.this.currentAnimation = anim;
            animListener.visibility = visibility;
            // The listener is attached only while the animation's weak view reference still holds
            // a view.
            final View view = anim.viewRef.get();
            if (view != null) {
                anim.setListener(view, animListener);
            }
            return anim;
        }

        // Any other target, such as GONE or INVISIBLE, fades out; the listener still makes the
        // view visible at the start and applies the target only at the end.
        anim = ViewAnimations.animate(this);
        anim.alpha(0f);
        anim.setStartDelay(startDelay);
        ActionMenuContainer.this.currentAnimation = anim;
        animListener.visibility = visibility;
        final View view = anim.viewRef.get();
        if (view != null) {
            anim.setListener(view, animListener);
        }
        return anim;
    }

    /**
     * Example: during a fade-out to GONE this returns GONE while getVisibility still reports
     * VISIBLE.
     */
    public int getAnimatedVisibility() {
        if (currentAnimation != null) {
            return animListener.visibility;
        } else {
            return getVisibility();
        }
    }

    public int getContentHeight() {
        return contentHeight;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reading the height again on each configuration change lets resources for a new
        // orientation or screen size apply; the TypedArray is recycled right after.
        TypedArray typedArray = getContext().obtainStyledAttributes(null, androidx.appcompat.R.styleable.ActionBar, androidx.appcompat.R.attr.actionBarStyle, 0);
        setContentHeight(typedArray.getLayoutDimension(androidx.appcompat.R.styleable.ActionBar_height, 0));
        typedArray.recycle();

        if (menuPresenter != null) {
            // Pick how many action items fit on the current screen size
            Configuration config = menuPresenter.context.getResources().getConfiguration();
            int widthDp = config.screenWidthDp;
            int heightDp = config.screenHeightDp;
            int maxItems;
            // Example: a 411 by 731 dp portrait phone fails the first two tests and gets 3; the
            // same phone in landscape, 731 dp wide, passes widthDp > 600 and gets 5.
            if (config.smallestScreenWidthDp > 600 || widthDp > 600
                    || (widthDp > 960 && heightDp > 720)
                    || (widthDp > 720 && heightDp > 960)) {
                maxItems = 5;
            } else if (widthDp >= 500
                    || (widthDp > 640 && heightDp > 480)
                    || (widthDp > 480 && heightDp > 640)) {
                maxItems = 4;
            } else if (widthDp >= 360) {
                maxItems = 3;
            } else {
                // Screens under 360 dp wide, such as 320 dp, get 2 items.
                maxItems = 2;
            }
            menuPresenter.maxItems = maxItems;
            MenuModel menu = menuPresenter.menu;
            // The menu is told its items changed so the new limit is used; this is skipped while
            // the presenter has no menu.
            if (menu != null) {
                menu.onItemsChanged(true);
            }
        }
    }

    /**
     * Subclasses decide how the theme's action bar height is applied; getContentHeight only
     * returns the field.
     */
    public abstract void setContentHeight(int height);

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        // Same scheme as onTouchEvent for hover: if the superclass rejects HOVER_ENTER the rest of
        // that hover sequence bypasses it, and true is returned for every event.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_HOVER_ENTER) {
            hoverIgnored = false;
        }
        if (!hoverIgnored) {
            final boolean result = super.onHoverEvent(event);
            if (action == MotionEvent.ACTION_HOVER_ENTER && !result) {
                hoverIgnored = true;
            }
        }
        if (action == MotionEvent.ACTION_HOVER_EXIT
                || action == MotionEvent.ACTION_CANCEL) {
            hoverIgnored = false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        /* Swallow all events; once ACTION_DOWN is not handled, the rest of the gesture
         * is ignored. This treats the whole container as a single button.
         */
        int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_DOWN) {
            touchIgnored = false;
        }
        if (!touchIgnored) {
            final boolean result = super.onTouchEvent(event);
            if (action == MotionEvent.ACTION_DOWN && !result) {
                touchIgnored = true;
            }
        }
        if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            touchIgnored = false;
        }

        return true;
    }

    /**
     * Measures the child with availableWidth as its upper limit and returns the width left after
     * the child and spacing, never below zero; e.g. 300 available, a 120 wide child and spacing 8
     * leave 172, while a 295 wide child leaves 0.
     */
    public int measureChild(View child, int availableWidth, int heightMeasureSpec, int spacing) {
        child.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST), heightMeasureSpec);
        return Math.max(0, availableWidth - child.getMeasuredWidth() - spacing);
    }

    /**
     * availableWidth acts as the x edge: with reverse the child ends at x, otherwise it starts at
     * x, and the signed width returned lets the caller move x along; e.g. x 200, width 50, reverse
     * spans 150 to 200 and returns -50.
     */
    public int layoutChild(View child, int availableWidth, int top, int parentHeight, boolean reverse) {
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        // Centres the child vertically below top; e.g. a 48 high child in 56 sits 4 below top,
        // with integer division rounding odd gaps down.
        int childTop = top + ((parentHeight - childHeight) / 2);

        if (reverse) {
            child.layout(availableWidth - childWidth, childTop, availableWidth, childTop + childHeight);
        } else {
            child.layout(availableWidth, childTop, availableWidth + childWidth, childTop + childHeight);
        }

        return reverse ? -childWidth : childWidth;
    }

    @Override
    public void setVisibility(int visibility) {
        // Setting the current value again leaves a running fade alone; a real change cancels the
        // fade first so it does not keep running against the new value.
        if (visibility != getVisibility()) {
            if (currentAnimation != null) {
                currentAnimation.cancel();
            }
            super.setVisibility(visibility);
        }
    }

    /**
     * Shows the view when a fade starts, applies the stored target when it ends, and skips that
     * end step after a cancel.
     */
    public class ViewAnimListener implements androidx.core.view.ViewPropertyAnimatorListener {
        public boolean canceled = false;
        public int visibility;

        @Override
        public void onAnimationStart(View view) {
            // Becoming visible at the start means a fade-out is actually drawn; canceled is reset
            // here because the same listener serves the next fade.
            setVisibilityInternal(ActionMenuContainer.this, View.VISIBLE);
            canceled = false;
        }

        @Override
        public void onAnimationEnd(View view) {
            // After a cancel, currentAnimation and visibility are left to the code that cancelled.
            if (canceled) return;

            ActionMenuContainer.this.currentAnimation = null;
            setVisibilityFromListener(ActionMenuContainer.this, visibility);
        }

        @Override
        public void onAnimationCancel(View view) {
            canceled = true;
        }
    }

    // Changes the visibility without cancelling the running animation
    private void setVisibilitySuper(int visibility) {
        super.setVisibility(visibility);
    }
}
