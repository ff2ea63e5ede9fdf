package unnamed;

/** Stand-in for the string-builder sizing helper: the string's length plus room for extra characters. */
public final class StringSizes {
    public static int withExtra(String value, int extra) {
        return String.valueOf(value).length() + extra;
    }
}
