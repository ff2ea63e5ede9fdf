package unnamed;

/**
 * Stand-in for the sign-in SDK's profile: the signed-in account's id and names, kept as the
 * process's current profile.
 */
public class UserProfile {
    private static UserProfile current;

    /** The account id. */
    public final String id;
    /** The first name. */
    public final String firstName;
    /** The last name. */
    public final String lastName;

    public UserProfile(String id, String firstName, String lastName) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /** The current profile, or null when nobody is signed in. */
    public static synchronized UserProfile getCurrent() {
        return current;
    }

    /** Sets the current profile; null signs out. */
    public static synchronized void setCurrent(UserProfile profile) {
        current = profile;
    }
}
