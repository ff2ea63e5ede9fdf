package unnamed;

/** Stand-in for a change to an entity, as a DataStore query reports it. */
public class EntityChange {
}
