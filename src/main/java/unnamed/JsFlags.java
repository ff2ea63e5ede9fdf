/*
 * Declares two static flags: a boolean defaulting to false and a long millisecond interval.
 */
package unnamed;

public final class JsFlags {
    public static Flag<Boolean> mfEnabled = Flag.ofBoolean("gads:js_flags:mf", false);
    public static Flag<Long> updateIntervalMillis = Flag.ofLong("gads:js_flags:update_interval", 43200000L);
}
