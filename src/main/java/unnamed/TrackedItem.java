/*
 * Item with a fixed title and subtitle that forwards view and lifecycle events to an ItemTracker.
 * A wrapped view is unwrapped and attached, while start and stop pass straight through.
 */
package unnamed;

import android.view.View;

public final class TrackedItem extends TrackedItemBase {

    public final ItemTracker tracker;

    public final String title;

    public final String subtitle;

    public TrackedItem(ItemTracker tracker, String title, String subtitle) {
        this.tracker = tracker;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final void onViewReady(ParcelableRequest request) {
        // A null request is ignored, so attach is never called for it.
        if (request == null) {
            return;
        }
        // The unwrapped object must be a View, or the cast throws ClassCastException.
        this.tracker.attach((View) WrapperUtils.unwrap(request));
    }

    @Override
    public final void onStart() {
        this.tracker.start();
    }

    @Override
    public final void onStop() {
        this.tracker.stop();
    }
}
