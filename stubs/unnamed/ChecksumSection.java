package unnamed;

/** Stand-in for one of the twelve section handlers of a StateHolder. */
public class ChecksumSection extends HandlerBase {
    public ChecksumSection(StateHolder holder, Object unused) {
        super(holder, unused);
    }
}
