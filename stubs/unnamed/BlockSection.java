package unnamed;

/** Stand-in for one of the twelve section handlers of a StateHolder. */
public class BlockSection extends HandlerBase {
    public BlockSection(StateHolder holder, Object unused) {
        super(holder, unused);
    }
}
