package unnamed;

/** Stand-in for one of the twelve section handlers of a StateHolder. */
public class IndexSection extends HandlerBase {
    public IndexSection(StateHolder holder, Object unused) {
        super(holder, unused);
    }
}
