/*
 * Returns the first argument unless it is null, otherwise the second.
 */
package unnamed;

public final class NonNullFirst extends NullMerger {

    @Override
    public final String firstNonNull(final String v1, final String v2)
    {
        return v1 == null ? v2 : v1;
    }
}
