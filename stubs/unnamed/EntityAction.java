package unnamed;

/** Stand-in for an action on an entity of type T, as view state parameters hold them. */
public interface EntityAction<T> {
}
