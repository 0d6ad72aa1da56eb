package ads.bridge;

import android.os.Parcel;

public abstract class AppOpenFullScreenContentCallbackStub extends AbstractAdsStub implements AppOpenFullScreenContentCallback {
    public AppOpenFullScreenContentCallbackStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int i) {
        if (code == 1) {
            z4.FullScreenContentListener listener = ((AppOpenFullScreenContentCallbackAdapter) this).callback;
            if (listener != null) {
                listener.onContentShown();
            }
        } else if (code != 2) {
            if (code != 3) {
                // Codes 4 and 5 are accepted but do nothing.
                if (code != 4 && code != 5) {
                    return false;
                }
            } else {
                // The error is read before the null check on the listener, so the parcel is
                // consumed either way.
                AdErrorParcel errorParcel = ParcelHelper.readTypedObject(parcel, AdErrorParcel.CREATOR);
                z4.FullScreenContentListener failureListener = ((AppOpenFullScreenContentCallbackAdapter) this).callback;
                if (failureListener != null) {
                    // A null error parcel would throw here.
                    failureListener.onShowFailed(errorParcel.toAdError());
                }
            }
        } else {
            z4.FullScreenContentListener dismissListener = ((AppOpenFullScreenContentCallbackAdapter) this).callback;
            if (dismissListener != null) {
                dismissListener.onContentDismissed();
            }
        }
        parcel2.writeNoException();
        return true;
    }
}
