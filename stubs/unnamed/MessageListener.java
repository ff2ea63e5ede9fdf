package unnamed;

import java.util.Map;

/** Stand-in for a listener of key/value messages. */
public interface MessageListener {
    void onMessage(Map<String, String> data);
}
