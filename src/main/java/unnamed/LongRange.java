/*
 * Holds a start and end Long stored as a map keyed 0 and 1. The constructor parses JSON into the
 * fields, and toMap writes them back under the same keys.
 */
package unnamed;

import java.util.HashMap;

public final class LongRange extends SerializedMap<Integer, Long> {
    public Long endValue;
    public Long startValue;

    public LongRange(final String json) {
        parse(json);
    }

    @Override
    public final HashMap<Integer, Long> toMap() {
        HashMap<Integer, Long> map = new HashMap<>();
        map.put(0, startValue);
        map.put(1, endValue);

        return map;
    }

    public final void parse(final String json) {
        HashMap data = parseJson(json);

        // When parsing yields null, both fields keep their previous values, which are null right
        // after construction.
        if (data != null) {
            startValue = (Long) data.get(0);
            endValue = (Long) data.get(1);
        }
    }
}
