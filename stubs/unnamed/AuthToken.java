package unnamed;

/**
 * Stand-in for the sign-in SDK's access token: the token of the signed-in account, kept as the
 * process's current token.
 */
public class AuthToken {
    /** How long a token lasts: 60 days. */
    public static final long LIFETIME_MS = 60L * 24 * 60 * 60 * 1000;

    private static AuthToken current;

    public final String token;
    public final String userId;
    public final long expiresAt;

    public AuthToken(String token, String userId, long expiresAt) {
        this.token = token;
        this.userId = userId;
        this.expiresAt = expiresAt;
    }

    /** The current token, or null when nobody is signed in. */
    public static synchronized AuthToken getCurrent() {
        return current;
    }

    /** Sets the current token; null signs out. */
    public static synchronized void setCurrent(AuthToken token) {
        current = token;
    }

    /** Whether there is a current token that has not expired. */
    public static boolean isCurrentActive() {
        AuthToken token = getCurrent();
        return token != null && !token.isOffline();
    }

    /** Whether the token has expired, so it no longer signs in. */
    public boolean isOffline() {
        return System.currentTimeMillis() >= expiresAt;
    }
}
