package unnamed;

/** Stand-in for the account token check: a token is a non-empty string without whitespace. */
public final class TokenValidator {
    public static void validate(String token) {
        if (token == null || token.isEmpty()) {
            throw new IllegalArgumentException("Token must not be empty");
        }
        for (int i = 0; i < token.length(); i++) {
            if (Character.isWhitespace(token.charAt(i))) {
                throw new IllegalArgumentException("Token must not contain whitespace");
            }
        }
    }
}
