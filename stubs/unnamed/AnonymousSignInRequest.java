package unnamed;

import java.util.UUID;

/** Stand-in for Firebase Auth's anonymous sign-in request: makes an anonymous user with a new random uid. */
public class AnonymousSignInRequest extends AuthRequest {
    public final String tenantId;

    public AnonymousSignInRequest(String tenantId) {
        this.tenantId = tenantId;
    }

    @Override
    public AuthResult run() {
        FirebaseUserRecord user = new FirebaseUserRecord(UUID.randomUUID().toString(), app.getName(), tenantId, true);
        user.isNewUser = true;
        callback.onSignedIn(user);
        return new UserAuthResult(user);
    }
}
