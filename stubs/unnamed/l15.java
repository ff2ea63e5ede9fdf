package unnamed;

/** Stand-in for a Firestore document key held in target key sets. */
public class l15 {
}
