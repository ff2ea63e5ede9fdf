/*
 * Applies incoming key-value messages: only the auto_collect_location key updates the location
 * preference, and every other key is ignored.
 */
package unnamed;

import java.util.Map;

public final class LocationSettingListener implements MessageListener {
    public final LocationPreference settings;

    public LocationSettingListener(LocationPreference settings) {
        this.settings = settings;
    }

    @Override
    public final void onMessage(Map<String, String> data) {
        String key = data.get("key");
        String value = data.get("value");
        if ("auto_collect_location".equals(key)) {
            // parseBoolean is true only for "true" in any case, so a missing or other value sets
            // collection off.
            settings.setAutoCollectLocation(Boolean.parseBoolean(value));
        }
    }
}
