package unnamed;

/** Stand-in for a Firestore document key: the document's path; equal paths are equal keys. */
public final class DocKey {
    public final String path;

    public DocKey(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocKey && path.equals(((DocKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
