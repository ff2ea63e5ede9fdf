package unnamed;

/** Stand-in for one of the twelve section handlers of a StateHolder. */
public class BodySection extends HandlerBase {
    public BodySection(StateHolder holder, Object unused) {
        super(holder, unused);
    }
}
