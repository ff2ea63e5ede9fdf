/*
 * Starts playback and reports completion at most once each, in response to ready and state-change
 * events. startedOnce is shared by both paths, so whichever event qualifies first starts playback
 * and the other does nothing; finishedOnce makes onFinished fire only on the first active state
 * event.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PlaybackEventHandler implements PlaybackListener, StateListener {

    public final ResponseHolder settings;
    public final PlaybackController playback;
    public final SessionCallbacks callbacks;
    public final AtomicBoolean startedOnce = new AtomicBoolean();
    public final AtomicBoolean finishedOnce = new AtomicBoolean();


    public PlaybackEventHandler(ResponseHolder settings,
                                PlaybackController playback,
                                SessionCallbacks callbacks) {
        this.settings = settings;
        this.playback = playback;
        this.callbacks = callbacks;
    }

    @Override
    public final synchronized void onReady() {
        // Any mode other than 1 starts on ready; in mode 1 only an active state event can start
        // playback, and that first active event also triggers onFinished.
        if (settings.mode != 1 && this.startedOnce.compareAndSet(false, true))
        {
            this.playback.start();
        }
    }

    @Override
    public final void onStateChanged(StateEvent event)
    {
        if (this.settings.mode == 1
                && event.active
                && this.startedOnce.compareAndSet(false, true))
        {
            this.playback.start();
        }

        if (event.active && this.finishedOnce.compareAndSet(false, true))
        {
            this.callbacks.onFinished();
        }
    }
}
