package unnamed;

/**
 * Registers, unregisters and creates s0 instances from an s0.a callback.
 */
public interface Callbacks {
    void register(androidx.appcompat.view.ActionMode mode);
    void unregister(androidx.appcompat.view.ActionMode mode);
    androidx.appcompat.view.ActionMode create(androidx.appcompat.view.ActionMode.Callback callback);
}
