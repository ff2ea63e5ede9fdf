package unnamed;

/** Stand-in for the lifecycle owner interface that back-press owners extend; the fragments call none of its members. */
public interface SavedStateOwner {
}
