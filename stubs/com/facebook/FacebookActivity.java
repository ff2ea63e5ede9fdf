package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

import unnamed.LoginClient;

/**
 * Stand-in for the sign-in SDK's login screen: sign-in services are not rebuilt, so it answers a
 * login request at once with a login for one local account, and finishes.
 */
public class FacebookActivity extends Activity {
    /** The local account every login signs in as. */
    public static final String LOCAL_USER_ID = "100000000000001";
    public static final String LOCAL_FIRST_NAME = "Local";
    public static final String LOCAL_LAST_NAME = "Player";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginClient.Request request = null;
        Bundle extras = getIntent().getBundleExtra(LoginClient.Request.EXTRA_BUNDLE);
        if (extras != null) {
            extras.setClassLoader(LoginClient.Request.class.getClassLoader());
            request = extras.getParcelable(LoginClient.Request.EXTRA_REQUEST);
        }
        Intent data = new Intent();
        if (request != null) {
            String token = "local-" + UUID.randomUUID();
            data.putExtra(LoginClient.Result.EXTRA_RESULT, new LoginClient.Result(LoginClient.Result.Code.SUCCESS, request, token, LOCAL_USER_ID, LOCAL_FIRST_NAME, LOCAL_LAST_NAME, null));
        } else {
            data.putExtra(LoginClient.Result.EXTRA_RESULT, new LoginClient.Result(LoginClient.Result.Code.ERROR, null, null, null, null, null, "The login request is missing."));
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
