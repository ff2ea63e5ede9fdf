package unnamed;

/** Stand-in for one of the twelve section handlers of a StateHolder. */
public class ChunkSection extends HandlerBase {
    public ChunkSection(StateHolder holder, Object unused) {
        super(holder, unused);
    }
}
