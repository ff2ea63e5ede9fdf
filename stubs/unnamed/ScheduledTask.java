package unnamed;

import android.os.Handler;

/** Stand-in for a worker's delayed task: an action posted on a handler after a delay. */
public class ScheduledTask {
    public final Handler handler;
    public final long delayMillis;
    public Runnable action;

    public ScheduledTask(Handler handler, Runnable action, long delayMillis) {
        this.handler = handler;
        this.action = action;
        this.delayMillis = delayMillis;
    }

    public void start() {
        if (action != null) {
            handler.postDelayed(action, delayMillis);
        }
    }

    public void cancel() {
        if (action != null) {
            handler.removeCallbacks(action);
        }
    }

    /** Drops the action; the task does nothing after this. */
    public void release() {
        action = null;
    }
}
