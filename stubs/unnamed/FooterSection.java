package unnamed;

/** Stand-in for one of the twelve section handlers of a StateHolder. */
public class FooterSection extends HandlerBase {
    public FooterSection(StateHolder holder, Object unused) {
        super(holder, unused);
    }
}
