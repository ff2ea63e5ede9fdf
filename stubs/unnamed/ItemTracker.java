package unnamed;

import android.view.View;

/** Stand-in for an ad impression tracker: the view it tracks, and start and stop. */
public interface ItemTracker {
    void attach(View view);

    void start();

    void stop();
}
