package unnamed;

/** Stand-in for a section handler of a StateHolder: the holder it works on. */
public abstract class HandlerBase {
    public final StateHolder holder;

    public HandlerBase(StateHolder holder, Object unused) {
        this.holder = holder;
    }
}
