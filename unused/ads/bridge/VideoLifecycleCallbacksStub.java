/*
 * Dispatches video lifecycle binder calls to the listener held by the VideoLifecycleCallbacksImpl
 * subclass: code 4 calls onEvent, while codes 1 to 3 and 5 only require a non-null listener. Each
 * handled code breaks to a shared success reply; unknown codes return false.
 */
package ads.bridge;

import android.os.Parcel;

import java.util.Objects;

public abstract class VideoLifecycleCallbacksStub extends AbstractAdsStub implements AdBinderInterface {
    @Override
    public final boolean onTransact(int i, Parcel data, Parcel reply, int flags) {
        switch (i) {
            case 1:
                // A null listener throws NullPointerException here, before any reply is written.
                Objects.requireNonNull(((VideoLifecycleCallbacksImpl) this).listener);
                break;
            case 2:
                Objects.requireNonNull(((VideoLifecycleCallbacksImpl) this).listener);
                break;
            case 3:
                Objects.requireNonNull(((VideoLifecycleCallbacksImpl) this).listener);
                break;
            case 4:
                ((VideoLifecycleCallbacksImpl) this).listener.onEvent();
                break;
            case 5:
                // Touches the parcel helper, then consumes the boolean flag without using it
                ClassLoader classLoader = ParcelHelper.classLoader;
                data.readInt();
                Objects.requireNonNull(((VideoLifecycleCallbacksImpl) this).listener);
                break;
            default:
                return false;
        }
        // Shared exit: the reply holds only the no-exception header.
        reply.writeNoException();
        return true;
    }

    public VideoLifecycleCallbacksStub() {
        super("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }
}
