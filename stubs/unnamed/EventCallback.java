package unnamed;

import java.util.Map;

/** Stand-in for a listener of events that carry a message and key/value data. */
public interface EventCallback<T> {
    void onEvent(T message, Map<String, String> event);
}
