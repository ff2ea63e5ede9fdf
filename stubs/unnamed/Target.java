package unnamed;

/** Stand-in for a Firestore query target, the key of a target cache entry. */
public class Target {
}
