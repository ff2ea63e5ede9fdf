package unnamed;

/**
 * Stand-in for Firebase Dynamic Links: builds nothing remote; the app's launch links are resolved on
 * the device by DynamicLinkServiceImpl.
 */
public abstract class DynamicLinkService {
    private static DynamicLinkService instance;

    public static synchronized DynamicLinkService getInstance() {
        if (instance == null) {
            instance = new DynamicLinkServiceImpl();
        }
        return instance;
    }
}
