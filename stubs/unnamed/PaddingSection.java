package unnamed;

/** Stand-in for one of the twelve section handlers of a StateHolder. */
public class PaddingSection extends HandlerBase {
    public PaddingSection(StateHolder holder, Object unused) {
        super(holder, unused);
    }
}
