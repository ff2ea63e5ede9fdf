package unnamed;

/** Stand-in for the stats tag serializer used when stats are off: every tag set serializes to no bytes. */
public final class NoopTagSerializer implements TagSerializer {
    public static final byte[] EMPTY_BYTES = new byte[0];
}
