/*
 * Runs the login screen: the user signs in through Facebook or anonymously through Firebase Auth,
 * then the server function getConnectedUser is asked for the user record and MainActivity opens.
 * After onCreate sets up dialogs, animations and the Facebook result callback, a delayed runnable
 * either calls signIn at once when UserHelper reports online or animates the layout into its
 * big-screen constraints so the user can pick a button. A successful Facebook login ends in
 * signIn, and signIn leads to fetchConnectedUser once a Firebase user exists. Each failing step
 * stores its number in loginState and shows the error dialog, whose retry calls onRetry to repeat
 * that step. A dynamic link from the launch intent is resolved as an asynchronous task, and
 * isDeepLink and roomId are forwarded to MainActivity.
 */
package ma.mbo.letters.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.facebook.FacebookActivity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import ma.mbo.letters.R;
import ma.mbo.letters.model.User;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityResultListener;
import unnamed.AnonymousSignInRequest;
import unnamed.AppContainer;
import unnamed.AppEventsLogger;
import unnamed.AuthApiClient;
import unnamed.AuthRequest;
import unnamed.AuthResult;
import unnamed.AuthToken;
import unnamed.ButtonEffects;
import unnamed.CallbackRegistry;
import unnamed.CurrentSession;
import unnamed.DeepLinkFailureListener;
import unnamed.DeepLinkSuccessListener;
import unnamed.DefaultAudience;
import unnamed.DynamicLinkData;
import unnamed.DynamicLinkService;
import unnamed.DynamicLinkServiceImpl;
import unnamed.ErrorDialog;
import unnamed.FacebookCallback;
import unnamed.FacebookException;
import unnamed.FacebookSdk;
import unnamed.FirebaseUser;
import unnamed.FirebaseUserRecord;
import unnamed.LinkResolver;
import unnamed.LoadingDialog;
import unnamed.LoginBehavior;
import unnamed.LoginCallbackAdapter;
import unnamed.LoginClient;
import unnamed.LoginLogger;
import unnamed.LoginResult;
import unnamed.PendingDynamicLinkData;
import unnamed.PendingHelper;
import unnamed.Prefs;
import unnamed.ResultCallback;
import unnamed.RetryListener;
import unnamed.UserAuthResult;
import unnamed.UserHelper;
import unnamed.UserProfile;
import unnamed.Validate;
import unnamed.WobbleInterpolator;

/**
 * Serves as the error dialog's retry listener and as the click listener of both login buttons, so
 * every user action routes back into signIn, loginWithFacebook or fetchConnectedUser.
 */
public class LoginActivity extends AppCompatActivity implements RetryListener, View.OnClickListener {

    /**
     * Per-instance result callbacks keyed by request code; onCreate stores the Facebook login
     * callback here and onActivityResult looks here before the static registry.
     */
    public CallbackRegistry callbackManager;
    /**
     * Main-thread handler that runs transitionRunnable one second after onCreate; onDestroy
     * removes the pending run.
     */
    public Handler handler = new Handler();

    public ConstraintLayout constraintLayout;
    /**
     * Passed unchanged as extras to MainActivity when fetchConnectedUser succeeds; they keep these
     * defaults unless something sets them first.
     */
    public boolean isDeepLink = false;
    public String roomId = "";
    /**
     * Reused on every run of transitionRunnable; clone overwrites its contents from the freshly
     * inflated big-screen layout.
     */
    public ConstraintSet constraintSet = new ConstraintSet();
    public ErrorDialog loginDialog;
    public LoadingDialog progressDialog;
    public PendingHelper pendingHelper;
    /**
     * Step that failed last: 1 signIn, 2 Facebook login, 3 fetching the user. At 0 nothing has
     * failed yet and onRetry does nothing.
     */
    public byte loginState = 0;


    /**
     * Runs one second after onCreate, so the buttons' zoom-in animation has started before the
     * layout moves or sign-in begins.
     */
    public Runnable transitionRunnable = () -> {
        if (UserHelper.isOnline()) {
            // When already online at launch, the choice screen is skipped and anonymous or
            // existing sign-in starts directly.
            signIn();
        } else {
            // Load the constraints of the big screen layout into the constraint set
            ConstraintLayout bigScreenLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.activity_login_big_screen, null);
            // Clearing first keeps constraints from an earlier run out of the set.
            // A child without an id (-1) cannot be keyed, so the whole transition aborts with
            // an exception.
            constraintSet.clone(bigScreenLayout);
            // ChangeBounds with an anticipate tension of 1.0 pulls each view slightly back before
            // it moves, over 1200 ms, to its big-screen position.
            ChangeBounds transition = new ChangeBounds();
            transition.setInterpolator(new AnticipateInterpolator(1.0F));
            transition.setDuration(1200L);
            TransitionManager.beginDelayedTransition(constraintLayout, transition);
            constraintSet.applyTo(constraintLayout);
            // applyTo has already written the new constraints into the children's layout params,
            // so the layout's own set reference is cleared and those params govern later layouts.
            constraintLayout.setConstraintSet(null);
        }
    };

    @Override
    public void onRetry() {
        // The state is not reset here; if the repeated step fails again, its handler writes its
        // number again before reopening the dialog.
        switch (loginState) {
            case 1: //signin
                signIn();
                break;
            case 2: //loginfacebook
                loginWithFacebook();
                break;
            case 3: //fetchuser
                fetchConnectedUser();
                break;
        }
    }

    /**
     * Static helpers let listeners reach a given activity instance; signIn's completion listener
     * uses retryFetchUser.
     */
    public static void retrySignIn(LoginActivity activity) {
        activity.signIn();
    }

    public static void retryFetchUser(LoginActivity activity) {
        activity.fetchConnectedUser();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Instance callbacks take priority; the Facebook login callback registered in onCreate is
        // found here when the request code matches.
        CallbackRegistry.Callback callback = callbackManager.callbacks.get(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        } else {
            // Fallback to the static registry, where loginWithFacebook registers an
            // ActivityResultListener under the Login request code.
            callback = CallbackRegistry.getStaticCallback(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
            }
        }
        // The superclass is called in every case, after any matching callback has handled the
        // result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnFacebookLogin) {
            loginWithFacebook();
        } else if (v.getId() == R.id.btnConnectAnonymously) {
            signIn();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Button deviceConnect = findViewById(R.id.btnConnectAnonymously);
        Button btnConnectFacebook = findViewById(R.id.btnFacebookLogin);
        constraintLayout = findViewById(R.id.login_activity_root);
        progressDialog = new LoadingDialog(this);

        // The message is blanked both in the field and, if already created, in the text view, so
        // no stale text shows when the dialog first opens.
        progressDialog.message = "";
        if (progressDialog.messageView != null) progressDialog.messageView.setText("");

        // Initialize Login Error Dialog
        loginDialog = new ErrorDialog(this);
        // The dialog's retry action calls onRetry on this activity; onDestroy clears the
        // reference.
        loginDialog.retryListener = this;
        loginDialog.setCancelable(true);


        //bounds click views:
        btnConnectFacebook.setOnClickListener(this);
        deviceConnect.setOnClickListener(this);
        ButtonEffects.apply(btnConnectFacebook,this);
        ButtonEffects.apply(deviceConnect,this);
        ImageView premiumBtn = findViewById(R.id.go_premium);

        // Clearing the session user makes fetchConnectedUser query the server instead of reusing a
        // user left from an earlier session.
        CurrentSession.instance.user = null;

        Animation translation = AnimationUtils.loadAnimation(this,R.anim.zoom_in_activity_login);
        // One Animation instance drives all three views, so they zoom in together with the same
        // timing.
        translation.setInterpolator(new WobbleInterpolator());

        btnConnectFacebook.startAnimation(translation);
        deviceConnect.startAnimation(translation);
        premiumBtn.startAnimation(translation);

        callbackManager = new CallbackRegistry();
        final AppContainer appContainer = AppContainer.getInstance();
        // Receives the Facebook result once onActivityResult hands it to the adapter registered
        // below.
        FacebookCallback<LoginResult> loginCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The token and profile are current now, so sign in as a signed-in start does.
                signIn();
            }

            // Cancel and error are handled the same way: loginState 2 makes a retry restart the
            // whole Facebook flow.
            @Override
            public void onCancel() {
                progressDialog.dismiss();
                loginDialog.setMessage(getString(R.string.connectivity_error));
                loginState = 2;
                loginDialog.show();
            }

            @Override
            public void onError(FacebookException error) {
                progressDialog.dismiss();
                loginDialog.setMessage(getString(R.string.connectivity_error));
                loginState = 2;
                loginDialog.show();
            }
        };
        if (!(callbackManager instanceof CallbackRegistry)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        // The adapter is stored under the Login request code, the key onActivityResult uses to
        // route the Facebook result to it.
        int requestCode = CallbackRegistry.RequestCode.Login.toRequestCode();
        LoginCallbackAdapter loginCallbackWrapper = new LoginCallbackAdapter(appContainer, loginCallback);
        Validate.notNull(loginCallbackWrapper, "callback");
        callbackManager.callbacks.put(requestCode, loginCallbackWrapper);
        // The delay gives the entry animation time before transitionRunnable decides between
        // signing in and showing the choice screen.
        handler.postDelayed(transitionRunnable, 1000);

        // Resolve a dynamic link from the launch intent
        DynamicLinkService dynamicLinks = DynamicLinkService.getInstance();
        Intent intent = getIntent();
        DynamicLinkServiceImpl dynamicLinksImpl = (DynamicLinkServiceImpl) dynamicLinks;
        // The resolver task is started before the intent extra is checked, so it runs even when
        // the extra supplies the link.
        Task<PendingDynamicLinkData> dynamicLinkTask = dynamicLinksImpl.calls.run(1, new LinkResolver(dynamicLinksImpl.linkParameter, intent.getDataString()));
        // Link data serialized into the intent extra takes priority over resolving the intent's
        // data URI.
        DynamicLinkData linkData = SafeParcelableSerializer.deserializeFromIntentExtra(intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", DynamicLinkData.CREATOR);
        PendingDynamicLinkData pendingLinkData;
        if (linkData != null) {
            pendingLinkData = new PendingDynamicLinkData(linkData);
        } else {
            pendingLinkData = null;
        }
        // With extra data the task is already complete, so the listeners below run without waiting
        // for the resolver.
        Task<PendingDynamicLinkData> localTask = pendingLinkData != null ? Tasks.forResult(pendingLinkData) : dynamicLinkTask;

        DeepLinkSuccessListener successListener = new DeepLinkSuccessListener(this);
        // Listeners registered with the activity are removed when it stops, so a late result does
        // not reach a stopped screen.
        localTask.addOnSuccessListener(this, successListener);
        DeepLinkFailureListener failureListener = new DeepLinkFailureListener(this);
        localTask.addOnFailureListener(this, failureListener);

    }

    @Override
    public void onDestroy() {
        // Stops a pending transitionRunnable from calling signIn or touching the layout after the
        // activity is gone.
        handler.removeCallbacks(transitionRunnable);
        loginDialog.retryListener = null;
        super.onDestroy();
    }

    /**
     * Builds a Facebook read-permission request for "email", logs the login start when a logger
     * exists, registers the static result callback and launches FacebookActivity for a result; the
     * outcome arrives later through onActivityResult.
     */
    public final void loginWithFacebook() {
        final AppContainer appContainer = AppContainer.getInstance();
        Collection<String> permissionList = Arrays.asList("email");
        int i = 0;
        if (permissionList != null) {
            for (String permission : permissionList) {
                // A publish or manage permission in the list throws at once; with only "email" the
                // loop completes without throwing.
                if (AppContainer.isPublishPermission(permission)) {
                    throw new FacebookException(String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization", permission));
                }
            }
        }
        DefaultAudience defaultAudience = appContainer.defaultAudience;
        Set<String> permissions = Collections.unmodifiableSet(permissionList != null ? new HashSet<>(permissionList) : new HashSet<String>());
        LoginBehavior loginBehavior = appContainer.loginBehavior;
        String authType = appContainer.authType;
        String applicationId = FacebookSdk.getApplicationId();
        // A random id identifies this attempt; it becomes the request's authId, which keys the
        // logging bundle.
        String uuid = UUID.randomUUID().toString();
        LoginClient.Request authorizationRequest = new LoginClient.Request(defaultAudience, permissions, loginBehavior, authType, applicationId, uuid);
        // Marks the request as a re-request when an access token is already active.
        authorizationRequest.isRerequest = AuthToken.isCurrentActive();
        Validate.notNull(this, "activity");
        LoginLogger logger = AppContainer.getLogger(this);
        if (logger != null) {
            Bundle bundle = LoginLogger.newAuthBundle(authorizationRequest.authId);
            try {
                JSONObject extras = new JSONObject();
                extras.put("login_behavior", authorizationRequest.loginBehavior.toString());
                extras.put("request_code", LoginClient.getLoginRequestCode());
                extras.put("permissions", TextUtils.join(",", authorizationRequest.permissions));
                extras.put("default_audience", authorizationRequest.defaultAudience.toString());
                // If building this JSON throws, the exception is swallowed and the event is logged
                // without the 6_extras entry.
                extras.put("isReauthorize", authorizationRequest.isRerequest);
                if (logger.facebookVersion != null) {
                    extras.put("facebookVersion", logger.facebookVersion);
                }
                bundle.putString("6_extras", extras.toString());
            } catch (JSONException e) {
            }
            AppEventsLogger eventsLogger = logger.eventsLogger;
            // The start event is sent only when automatic app-event logging is enabled in the SDK.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                eventsLogger.log.logEvent("fb_mobile_login_start", null, bundle);
            }
        }
        // Static registration means the result still has a handler when no instance callback
        // matches the returned request code.
        CallbackRegistry.registerStaticCallback(CallbackRegistry.RequestCode.Login.toRequestCode(), new ActivityResultListener(appContainer));
        Intent intent = new Intent();
        intent.setClass(FacebookSdk.getApplicationContext(), FacebookActivity.class);
        // The login behavior travels as the intent action, alongside the parcelled request under
        // the key FacebookActivity reads.
        intent.setAction(authorizationRequest.loginBehavior.toString());
        Bundle requestBundle = new Bundle();
        requestBundle.putParcelable("request", authorizationRequest);
        intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
        // FacebookActivity must both resolve and start. Otherwise the failure is reported and an
        // unchecked FacebookException propagates to the caller (onClick or onRetry).
        if (FacebookSdk.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null) {
            // i becomes 1 only if the package manager resolves FacebookActivity; the launch can
            // still fail and reset it to 0.
            i = 1;
        }
        if (i != 0) {
            try {
                startActivityForResult(intent, LoginClient.getLoginRequestCode());
                i = 1;
            } catch (ActivityNotFoundException e) {
                i = 0;
            }
        }
        if (i == 0) {
            FacebookException facebookException = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
            appContainer.logCompleteLogin(this, LoginClient.Result.Code.ERROR, null, facebookException, false, authorizationRequest);
            throw facebookException;
        }
        // Only the dialog text changes here; this method does not show the progress dialog.
        progressDialog.setMessage(getString(R.string.login_progress_message));
    }

    /**
     * Shows progress, checks connectivity, then either fetches the user for an existing Firebase
     * user or runs anonymous Firebase sign-in; any failure stores loginState 1 and opens the error
     * dialog.
     */
    public final void signIn() {
        progressDialog.show();
        progressDialog.setMessage(getString(R.string.sign_in));

        boolean hasInternet = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo != null) {
                NetworkInfo.State networkState = netInfo.getState();
                // A network still connecting also counts, so it does not trigger the error dialog;
                // a missing manager or no active network leaves hasInternet false.
                if (networkState.compareTo(NetworkInfo.State.CONNECTED) == 0 || networkState.compareTo(NetworkInfo.State.CONNECTING) == 0) {
                    hasInternet = true;
                }
            }
        }

        if (hasInternet) {
            FirebaseAuth auth = FirebaseAuth.getInstance();
            FirebaseUser currentUser = auth.currentUser;
            // Any existing Firebase user, anonymous or not, skips sign-in and goes straight to
            // fetching the user record.
            if (currentUser != null) {
                fetchConnectedUser();
            } else {
                Task<AuthResult> task;
                if (currentUser != null && currentUser.isAnonymous()) {
                    FirebaseUserRecord firebaseUser = (FirebaseUserRecord) auth.currentUser;
                    firebaseUser.isNewUser = false;
                    task = Tasks.forResult(new UserAuthResult(firebaseUser));
                } else {
                    // Builds an anonymous sign-in request carrying the app, tenant id and a
                    // UserCallback from the auth instance, then executes it through the auth API
                    // client.
                    AuthApiClient authApi = auth.api;
                    FirebaseApp app = auth.app;
                    FirebaseAuth.UserCallback resultCallback = auth.new UserCallback();
                    String tenantId = auth.tenantId;
                    AuthRequest signInRequest = new AnonymousSignInRequest(tenantId);
                    signInRequest.setApp(app);
                    signInRequest.setCallback(resultCallback);
                    task = authApi.execute(authApi.callFor(signInRequest), signInRequest);
                }
                OnCompleteListener<AuthResult> listener = new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> result) {
                        if (result.isSuccessful()) {
                            retryFetchUser(LoginActivity.this);
                        } else {
                            progressDialog.dismiss();
                            loginDialog.setMessage(getString(R.string.connectivity_error));
                            loginState = 1;
                            loginDialog.show();
                        }
                    }
                };
                // Registered with the activity, so the listener is removed if the activity stops
                // before the task completes.
                task.addOnCompleteListener(this, listener);
            }
        } else {
            // With no usable network the dialog appears at once and a retry repeats the whole of
            // signIn.
            progressDialog.dismiss();
            loginDialog.setMessage(getString(R.string.connectivity_error));
            loginState = 1;
            loginDialog.show();
        }
    }

    /**
     * Sends the user's ids, anonymity flag and country code to the getConnectedUser function; the
     * shared session handles the result and calls back to open MainActivity or show the fetch
     * error with loginState 3.
     */
    public final void fetchConnectedUser() {
        progressDialog.setMessage(getString(R.string.fetching_user));

        final CurrentSession holder = CurrentSession.instance;
        final ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                User user = (User) o;
                progressDialog.dismiss();
                // finish takes the login screen off the back stack, so Back from MainActivity does
                // not return here.
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                intent.putExtra("isDeepLink", isDeepLink);
                intent.putExtra("roomId", roomId);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(Exception e) {
                progressDialog.dismiss();
                loginDialog.setMessage(getString(R.string.fetching_user_error));
                loginState = 3;
                loginDialog.show();
            }
        };


        // A user already in the session skips the server call and reports success at once.
        if (holder.user != null) {
            callback.onSuccess(holder.user);
            return;
        }

        String userId = UserHelper.getOrCreateUserUuid();
        // Offline, the id is the locally created uuid. Online, it comes from the current token.
        userId = UserHelper.isOnline()
                ? AuthToken.getCurrent().userId
                : userId;

        String countryCode;
        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        //get country code from the saved preferences, the network country or the default locale
        if (Prefs.getString("CountryCode", "").length() > 0) {
            countryCode = Prefs.getString("CountryCode", "");
        } else if (telephonyManager != null) {
            countryCode = telephonyManager.getNetworkCountryIso();
        } else {
            countryCode = getResources().getConfiguration().locale.getCountry();
        }

        String uuid = UserHelper.getOrCreateUserUuid();
        // isAnonym is true exactly when UserHelper reports offline, matching the offline uuid
        // chosen for userId above.
        boolean isAnonym = !UserHelper.isOnline();

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("userID", userId);
        parameters.put("uuid", uuid);
        parameters.put("isAnonym", isAnonym);
        parameters.put("countryFlag", countryCode);

        // Online, the Facebook profile supplies the name and id, e.g. firstName "Ana" and lastName
        // "Diaz" send facebookUserName "Ana Diaz" and facebookUserId equal to profile.id.
        if (UserHelper.isOnline()) {
            UserProfile profile = UserProfile.getCurrent();
            User user = new User();
            user.setAnonymose(false);
            user.setAccumulateScore(5000);
            user.setLevel(1);
            user.setDisplayName(profile.firstName + " " + profile.lastName);
            user.setUid(profile.id);
            user.setPhoto(profile.id);
            parameters.put("facebookUserName" , user.getDisplayName());
            parameters.put("facebookUserId" , user.getUid());
        }

        // The callable is invoked by name with the parameter map; its result arrives as a map of
        // fields.
        Task<Map<String, Object>> functionTask = ButtonEffects.callFunction("getConnectedUser", parameters);

        // The completion listener runs on the main thread, so the callback can dismiss dialogs and
        // start MainActivity directly.
        functionTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<Map<String, Object>>() {
            @Override
            public void onComplete(Task<Map<String, Object>> result) {
                // Both success and failure are handed to CurrentSession, which reports the outcome
                // through the callback above.
                holder.handleConnectedUser(callback , result);
            }
        });
    }
}
