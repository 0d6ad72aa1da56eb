/*
 * Binder stub that decodes incoming app-open full-screen content transactions. It forwards them to
 * the callback of the AppOpenFullScreenContentCallbackAdapter it casts itself to. Each handled
 * code writes a no-exception reply and returns true; unknown codes return false.
 */
package ads.bridge;

import android.os.Parcel;

public abstract class AppOpenFullScreenContentCallbackStub extends AbstractAdsStub implements AppOpenFullScreenContentCallback {
    public AppOpenFullScreenContentCallbackStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int i) {
        // Code 1 means shown, 2 means dismissed, and 3 means failed to show, with an AdErrorParcel
        // payload. Codes 4 and 5 are acknowledged without any action.
        if (code == 1) {
            // The cast requires every instance to be an AppOpenFullScreenContentCallbackAdapter;
            // when its callback is null, the event is dropped.
            com.google.android.gms.ads.FullScreenContentCallback listener = ((AppOpenFullScreenContentCallbackAdapter) this).callback;
            if (listener != null) {
                listener.onAdShowedFullScreenContent();
            }
        } else if (code != 2) {
            if (code != 3) {
                if (code != 4 && code != 5) {
                    return false;
                }
            } else {
                // The error is read from the request parcel and converted with toAdError before it
                // reaches the listener.
                AdErrorParcel errorParcel = ParcelHelper.readTypedObject(parcel, AdErrorParcel.CREATOR);
                com.google.android.gms.ads.FullScreenContentCallback failureListener = ((AppOpenFullScreenContentCallbackAdapter) this).callback;
                if (failureListener != null) {
                    failureListener.onAdFailedToShowFullScreenContent(errorParcel.toAdError());
                }
            }
        } else {
            com.google.android.gms.ads.FullScreenContentCallback dismissListener = ((AppOpenFullScreenContentCallbackAdapter) this).callback;
            if (dismissListener != null) {
                dismissListener.onAdDismissedFullScreenContent();
            }
        }
        parcel2.writeNoException();
        return true;
    }
}
