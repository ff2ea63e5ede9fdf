package unnamed;

/** Stand-in for the sign-in SDK's login behavior: how a login is made. */
public enum LoginBehavior {
    NATIVE_WITH_FALLBACK
}
