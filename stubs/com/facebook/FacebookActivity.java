package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

import unnamed.nq;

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
        nq.d request = null;
        Bundle extras = getIntent().getBundleExtra(nq.d.EXTRA_BUNDLE);
        if (extras != null) {
            extras.setClassLoader(nq.d.class.getClassLoader());
            request = extras.getParcelable(nq.d.EXTRA_REQUEST);
        }
        Intent data = new Intent();
        if (request != null) {
            String token = "local-" + UUID.randomUUID();
            data.putExtra(nq.e.EXTRA_RESULT, new nq.e(nq.e.b.SUCCESS, request, token, LOCAL_USER_ID, LOCAL_FIRST_NAME, LOCAL_LAST_NAME, null));
        } else {
            data.putExtra(nq.e.EXTRA_RESULT, new nq.e(nq.e.b.ERROR, null, null, null, null, null, "The login request is missing."));
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
