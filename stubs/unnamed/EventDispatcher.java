package unnamed;

import java.util.Map;
import java.util.concurrent.Executor;

/** Stand-in for an ads event dispatcher: while enabled it takes non-empty events and runs its action for each on its executor. */
public class EventDispatcher {
    public final Executor executor;
    public final Runnable action;
    public volatile boolean enabled = true;

    public EventDispatcher(Executor executor, Runnable action) {
        this.executor = executor;
        this.action = action;
    }

    public static boolean shouldHandle(EventDispatcher dispatcher, Map<String, String> event) {
        return dispatcher.enabled && event != null && !event.isEmpty();
    }
}
