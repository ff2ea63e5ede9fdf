/*
 * Document placeholder that always reports itself as unresolved and carries only a key and a
 * version. Equality, hash code and string form all depend on those two values alone.
 */
package unnamed;

public final class UnknownDocument extends BaseDocument {

    /**
     * Initializes the document with the given key and version.
     */
    public UnknownDocument(final DocKey key, final SnapshotVersion version) {
        super(key, version);
    }

    @Override
    public boolean isUnresolved() {
        return true;
    }

    @Override
    public boolean equals(final Object o) {

        if (this == o) {
            return true;
        }

        // Comparing classes keeps this from equalling another BaseDocument subclass that has the
        // same key and version.
        return o != null
                && getClass() == o.getClass()
                && version.equals(((BaseDocument) o).version)
                && key.equals(((BaseDocument) o).key);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal documents always hash alike.
        return key.hashCode() * 31
                + version.hashCode();
    }

    @Override
    public String toString() {
        return "UnknownDocument{"
                + "key=" + key
                + ", version=" + version
                + '}';
    }
}
