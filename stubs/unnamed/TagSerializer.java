package unnamed;

/** Stand-in for the stats tag serializer. */
public interface TagSerializer {
}
