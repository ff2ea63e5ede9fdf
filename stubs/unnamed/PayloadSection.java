package unnamed;

/** Stand-in for one of the twelve section handlers of a StateHolder. */
public class PayloadSection extends HandlerBase {
    public PayloadSection(StateHolder holder, Object unused) {
        super(holder, unused);
    }
}
