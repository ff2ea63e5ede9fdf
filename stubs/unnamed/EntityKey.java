package unnamed;

/** Stand-in for the key of an entity in a DataStore. */
public class EntityKey {
}
