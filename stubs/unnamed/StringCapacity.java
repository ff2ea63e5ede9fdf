package unnamed;

/** Stand-in for the string-builder sizing helper: the string's length plus room for extra characters. */
public final class StringCapacity {
    public static int of(String value, int extra) {
        return String.valueOf(value).length() + extra;
    }
}
