package unnamed;

/** Stand-in for one of the twelve section handlers of a StateHolder. */
public class TrailerSection extends HandlerBase {
    public TrailerSection(StateHolder holder, Object unused) {
        super(holder, unused);
    }
}
