package unnamed;

/** Stand-in for one of the twelve section handlers of a StateHolder. */
public class HeaderSection extends HandlerBase {
    public HeaderSection(StateHolder holder, Object unused) {
        super(holder, unused);
    }
}
