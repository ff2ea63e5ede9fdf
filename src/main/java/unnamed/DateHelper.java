package unnamed;

public class DateHelper {
    /** The current time in milliseconds since the epoch. */
    public static long now() {
        return System.currentTimeMillis();
    }
}
