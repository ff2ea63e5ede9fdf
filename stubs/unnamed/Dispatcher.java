package unnamed;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for an ads worker dispatcher: how many of its actions run now, and its message scheduler. */
public class Dispatcher {
    public final AtomicInteger running = new AtomicInteger();
    public final Scheduler scheduler;

    public Dispatcher(Handler handler) {
        this.scheduler = new Scheduler(handler);
    }

    /** Sends numbered messages to the dispatcher's handler. */
    public static class Scheduler {
        public final Handler handler;

        public Scheduler(Handler handler) {
            this.handler = handler;
        }

        public void schedule(int what) {
            handler.sendEmptyMessage(what);
        }
    }
}
