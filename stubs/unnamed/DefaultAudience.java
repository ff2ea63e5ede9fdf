package unnamed;

/** Stand-in for the sign-in SDK's default audience: who may see what the app posts. */
public enum DefaultAudience {
    FRIENDS
}
