package unnamed;

import java.util.UUID;

/** Stand-in for Firebase Auth's anonymous sign-in request: makes an anonymous user with a new random uid. */
public class tp4 extends oq4 {
    public final String tenantId;

    public tp4(String tenantId) {
        this.tenantId = tenantId;
    }

    @Override
    public pn4 run() {
        zr4 user = new zr4(UUID.randomUUID().toString(), app.getName(), tenantId, true);
        user.k = true;
        callback.a(user);
        return new tr4(user);
    }
}
