/*
 * Imitates a sign-in login client whose Request and Result travel between activities as
 * Parcelables. In each class, writeToParcel writes the fields in the order its private Parcel
 * constructor reads them, so both must change together. Enum fields travel as their names and are
 * read back with valueOf. A Result carries its Request as a nested parcelable. The Request
 * constructor turns null permissions into an empty set, and a parcel-made Request holds an
 * unmodifiable copy.
 */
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
public class LoginClient {
    /** The request code a login is started with. */
    public static int getLoginRequestCode() {
        return CallbackRegistry.RequestCode.Login.toRequestCode();
    }

    /** A login request. */
    public static class Request implements Parcelable {
        /** The intent extra (a bundle) that carries the request. */
        public static final String EXTRA_BUNDLE = "com.facebook.LoginFragment:Request";
        /** The key of the request in that bundle. */
        public static final String EXTRA_REQUEST = "request";

        public final LoginBehavior loginBehavior;
        /** The permissions asked for. */
        public final Set<String> permissions;
        public final DefaultAudience defaultAudience;
        public final String authType;
        public final String applicationId;
        /** The id of this login attempt. */
        public final String authId;
        /** Whether a token is already active, so this login asks again. */
        public boolean isRerequest;

        public Request(DefaultAudience defaultAudience, Set<String> permissions, LoginBehavior loginBehavior, String authType, String applicationId, String authId) {
            this.defaultAudience = defaultAudience;
            this.permissions = permissions != null ? permissions : Collections.<String>emptySet();
            this.loginBehavior = loginBehavior;
            this.authType = authType;
            this.applicationId = applicationId;
            this.authId = authId;
        }

        private Request(Parcel in) {
            loginBehavior = LoginBehavior.valueOf(in.readString());
            permissions = Collections.unmodifiableSet(new HashSet<>(in.createStringArrayList()));
            defaultAudience = DefaultAudience.valueOf(in.readString());
            authType = in.readString();
            applicationId = in.readString();
            authId = in.readString();
            isRerequest = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(loginBehavior.name());
            dest.writeStringList(new ArrayList<>(permissions));
            dest.writeString(defaultAudience.name());
            dest.writeString(authType);
            dest.writeString(applicationId);
            dest.writeString(authId);
            dest.writeInt(isRerequest ? 1 : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Request> CREATOR = new Creator<Request>() {
            @Override
            public Request createFromParcel(Parcel in) {
                return new Request(in);
            }

            @Override
            public Request[] newArray(int size) {
                return new Request[size];
            }
        };
    }

    /** The answer to a login request: the account signed in, or why not. */
    public static class Result implements Parcelable {
        /** The result intent's extra that carries the answer. */
        public static final String EXTRA_RESULT = "com.facebook.LoginFragment:Result";

        /** How a login ended. */
        public enum Code {
            SUCCESS,
            CANCEL,
            ERROR
        }

        public final Code code;
        public final Request request;
        public final String token;
        public final String userId;
        public final String firstName;
        public final String lastName;
        public final String errorMessage;

        public Result(Code code, Request request, String token, String userId, String firstName, String lastName, String errorMessage) {
            this.code = code;
            this.request = request;
            this.token = token;
            this.userId = userId;
            this.firstName = firstName;
            this.lastName = lastName;
            this.errorMessage = errorMessage;
        }

        private Result(Parcel in) {
            code = Code.valueOf(in.readString());
            request = in.readParcelable(Request.class.getClassLoader());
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

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }
}
