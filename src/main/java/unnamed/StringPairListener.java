/*
 * Callback that receives one key string and one value string per call.
 */
package unnamed;

public interface StringPairListener {
    void onPair(String key, String value);
}
