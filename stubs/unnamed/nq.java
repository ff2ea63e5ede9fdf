package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the sign-in SDK's login client: the login request sent to FacebookActivity, the
 * result it answers with, and the login request code.
 */
public class nq {
    /** The request code a login is started with. */
    public static int g() {
        return CallbackRegistry.RequestCode.Login.toRequestCode();
    }

    /** A login request. */
    public static class d implements Parcelable {
        /** The intent extra (a bundle) that carries the request. */
        public static final String EXTRA_BUNDLE = "com.facebook.LoginFragment:Request";
        /** The key of the request in that bundle. */
        public static final String EXTRA_REQUEST = "request";

        public final aq b;
        /** The permissions asked for. */
        public final Set<String> c;
        public final mq d;
        public final String authType;
        public final String applicationId;
        /** The id of this login attempt. */
        public final String f;
        /** Whether a token is already active, so this login asks again. */
        public boolean g;

        public d(mq defaultAudience, Set<String> permissions, aq loginBehavior, String authType, String applicationId, String authId) {
            this.d = defaultAudience;
            this.c = permissions != null ? permissions : Collections.<String>emptySet();
            this.b = loginBehavior;
            this.authType = authType;
            this.applicationId = applicationId;
            this.f = authId;
        }

        private d(Parcel in) {
            b = aq.valueOf(in.readString());
            c = Collections.unmodifiableSet(new HashSet<>(in.createStringArrayList()));
            d = mq.valueOf(in.readString());
            authType = in.readString();
            applicationId = in.readString();
            f = in.readString();
            g = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(b.name());
            dest.writeStringList(new ArrayList<>(c));
            dest.writeString(d.name());
            dest.writeString(authType);
            dest.writeString(applicationId);
            dest.writeString(f);
            dest.writeInt(g ? 1 : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<d> CREATOR = new Creator<d>() {
            @Override
            public d createFromParcel(Parcel in) {
                return new d(in);
            }

            @Override
            public d[] newArray(int size) {
                return new d[size];
            }
        };
    }

    /** The answer to a login request: the account signed in, or why not. */
    public static class e implements Parcelable {
        /** The result intent's extra that carries the answer. */
        public static final String EXTRA_RESULT = "com.facebook.LoginFragment:Result";

        /** How a login ended. */
        public enum b {
            SUCCESS,
            CANCEL,
            ERROR
        }

        public final b code;
        public final d request;
        public final String token;
        public final String userId;
        public final String firstName;
        public final String lastName;
        public final String errorMessage;

        public e(b code, d request, String token, String userId, String firstName, String lastName, String errorMessage) {
            this.code = code;
            this.request = request;
            this.token = token;
            this.userId = userId;
            this.firstName = firstName;
            this.lastName = lastName;
            this.errorMessage = errorMessage;
        }

        private e(Parcel in) {
            code = b.valueOf(in.readString());
            request = in.readParcelable(d.class.getClassLoader());
            token = in.readString();
            userId = in.readString();
            firstName = in.readString();
            lastName = in.readString();
            errorMessage = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code.name());
            dest.writeParcelable(request, flags);
            dest.writeString(token);
            dest.writeString(userId);
            dest.writeString(firstName);
            dest.writeString(lastName);
            dest.writeString(errorMessage);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<e> CREATOR = new Creator<e>() {
            @Override
            public e createFromParcel(Parcel in) {
                return new e(in);
            }

            @Override
            public e[] newArray(int size) {
                return new e[size];
            }
        };
    }
}
