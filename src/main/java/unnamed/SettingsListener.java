package unnamed;

/**
 * The choices of the settings dialog: a new avatar, a new name, or logging out.
 */
public interface SettingsListener {
    void showPhotoPicker();

    void showNameEditor();

    void logout();
}
