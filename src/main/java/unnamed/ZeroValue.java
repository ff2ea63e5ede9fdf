/*
 * Immutable holder whose value is always 0; equals accepts only objects of exactly this class with
 * an equal value, so all instances are equal and hash to 0.
 */
package unnamed;

public final class ZeroValue {
    public static final ZeroValue INSTANCE = new ZeroValue();

    public final int value;

    public ZeroValue() {
        value = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && ZeroValue.class == obj.getClass() && value == ((ZeroValue) obj).value;
    }

    @Override
    public final int hashCode() {
        return value;
    }
}
