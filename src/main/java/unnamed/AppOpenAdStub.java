/*
 * Serves an app-open ad interface over Binder. An incoming transaction either returns the stored
 * ad metadata or installs the presentation callback the remote side passes in. That callback is
 * stored on the shared controller, which is what later presentation goes through.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class AppOpenAdStub extends AdsBinderStub implements AppOpenAdInterface {

    public final AppOpenAdController presentationHandler;

    public final AdMetadata adState;

    public AppOpenAdStub(final AppOpenAdController presentationHandler, final AdMetadata adState) {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");

        this.presentationHandler = presentationHandler;
        this.adState = adState;
    }

    /**
     * Code 2 writes the ad metadata to the reply; code 3 reads a presentation callback binder.
     */
    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data,
                                       final Parcel reply, final int flags) {
        if (code == 2) {
            reply.writeNoException();
            ParcelUtils.writeInterface(reply, adState);
            return true;
        }

        // Returning false reports any other code as unhandled, following the Binder transaction
        // convention.
        if (code != 3) {
            return false;
        }

        IBinder binder = data.readStrongBinder();
        PresentationCallback callback;
        if (binder == null) {
            callback = null;
        } else {
            // A binder from this process yields its local object directly, while a remote one is
            // wrapped in a proxy so calls cross the process boundary.
            IInterface local = binder.queryLocalInterface(
                    "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdPresentationCallback");
            callback = local instanceof PresentationCallback
                    ? (PresentationCallback) local : new PresentationCallbackProxy(binder);
        }
        // A null binder clears the controller's callback instead of leaving the previous one in
        // place.
        this.presentationHandler.presentationCallback = callback;
        reply.writeNoException();

        return true;
    }
}
