package unnamed;

/** Stand-in for one of the twelve section handlers of a StateHolder. */
public class MetaSection extends HandlerBase {
    public MetaSection(StateHolder holder, Object unused) {
        super(holder, unused);
    }
}
