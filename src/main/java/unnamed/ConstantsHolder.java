/*
 * Holds one shared config entry, created when the class is first initialized.
 */
package unnamed;

public final class ConstantsHolder {
    public static final ConfigEntry instance = new ConfigEntry();
}
