package unnamed;

/** Stand-in for one of the twelve section handlers of a StateHolder. */
public class TailSection extends HandlerBase {
    public TailSection(StateHolder holder, Object unused) {
        super(holder, unused);
    }
}
