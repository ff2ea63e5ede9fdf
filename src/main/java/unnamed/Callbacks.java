package unnamed;

/**
 * Registers, unregisters and creates s0 instances from an s0.a callback.
 */
public interface Callbacks {
    void register(s0 mode);
    void unregister(s0 mode);
    s0 create(s0.a callback);
}
