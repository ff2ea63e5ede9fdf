package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for the Play services advertising-id client: there is no ad-id service here, so start()
 * gives the client a random id for this run.
 */
public class AdvertisingIdClient {
    public final Context context;
    public String id;

    public AdvertisingIdClient(Context context) {
        this.context = context;
    }

    public void start() throws IOException, IllegalStateException, GooglePlayServicesNotAvailableException,
            GooglePlayServicesRepairableException {
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
    }
}
