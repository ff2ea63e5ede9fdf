package unnamed;

/**
 * Registers, unregisters and creates ActionMode instances from an ActionMode.Callback.
 */
public interface Callbacks {
    void register(androidx.appcompat.view.ActionMode mode);
    void unregister(androidx.appcompat.view.ActionMode mode);
    androidx.appcompat.view.ActionMode create(androidx.appcompat.view.ActionMode.Callback callback);
}
