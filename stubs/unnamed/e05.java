package unnamed;

/** Stand-in for the Firestore reference delegate: told when a document key gains (c) or loses (d) a reference. */
public interface e05 {
    void c(l15 key);

    void d(l15 key);
}
