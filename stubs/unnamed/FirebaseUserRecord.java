package unnamed;

/** Stand-in for Firebase Auth's user record. */
public class FirebaseUserRecord extends FirebaseUser {
    public final String uid;
    public final String appName;
    public final String tenantId;
    public final boolean anonymous;
    /** Whether the sign-in that returned the user made it. */
    public boolean isNewUser;

    public FirebaseUserRecord(String uid, String appName, String tenantId, boolean anonymous) {
        this.uid = uid;
        this.appName = appName;
        this.tenantId = tenantId;
        this.anonymous = anonymous;
    }

    @Override
    public boolean isAnonymous() {
        return anonymous;
    }
}
