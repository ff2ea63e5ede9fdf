package unnamed;

/** Stand-in for an entity stored in a DataStore. */
public class EntityValue {
}
