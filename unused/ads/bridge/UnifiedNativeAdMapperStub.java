/*
 * Serves the native ad mapper binder interface: onTransact switches on the transaction code, reads
 * the matching field of the NativeAdMapper held by the UnifiedNativeAdMapperImpl subclass and
 * writes it to the reply. Every handled code except 12 casts this to UnifiedNativeAdMapperImpl, so
 * an instance of another subclass would fail with ClassCastException. Images become
 * NativeAdImageData binders, arbitrary objects are wrapped in ObjectHandleWrapper, and booleans go
 * out as ints. Handled codes return true after writing the no-exception header and payload;
 * unknown codes return false.
 */
package ads.bridge;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import c5.AdImage;
import c5.AdViewHolder;
import c5.NativeAdContainerView;
import k2.NativeAdMapper;
import u5.ObjectHandle;
import u5.ObjectHandleWrapper;

public abstract class UnifiedNativeAdMapperStub extends AbstractAdsStub implements UnifiedNativeAdMapper {
    @Override
    public final boolean onTransact(int i, Parcel data, Parcel reply, int flags) {
        // Order matters in every case: writeNoException puts the success header first, which the
        // reading side consumes before any payload.
        switch (i) {
            case 2:
                String headline = ((UnifiedNativeAdMapperImpl) this).mapper.headline;

                reply.writeNoException();
                // Strings, null included, go through writeString, so a missing headline arrives as
                // null.
                reply.writeString(headline);
                return true;
            case 3:
                List<AdImage> images = ((UnifiedNativeAdMapperImpl) this).mapper.images;
                // An empty list, not null, is written when the mapper has no images.
                List arrayList = new ArrayList();
                if (images != null) {
                    // Each AdImage is copied field by field into a NativeAdImageData, so the reply
                    // holds values taken at call time.
                    for (AdImage image : images) {
                        arrayList.add(new NativeAdImageData(image.getDrawable(), image.getUri(), image.getScale(), image.getWidth(), image.getHeight()));
                    }
                }

                reply.writeNoException();
                reply.writeList(arrayList);
                return true;
            case 4:
                String body = ((UnifiedNativeAdMapperImpl) this).mapper.body;

                reply.writeNoException();
                reply.writeString(body);
                return true;
            case 5:
                AdImage icon = ((UnifiedNativeAdMapperImpl) this).mapper.icon;
                // A missing icon is sent as a null interface rather than an empty image.
                IInterface iconImage = icon != null ? new NativeAdImageData(icon.getDrawable(), icon.getUri(), icon.getScale(), icon.getWidth(), icon.getHeight()) : null;

                reply.writeNoException();
                ParcelHelper.writeInterface(reply, iconImage);
                return true;
            case 6:
                String callToAction = ((UnifiedNativeAdMapperImpl) this).mapper.callToAction;

                reply.writeNoException();
                reply.writeString(callToAction);
                return true;
            case 7:
                String advertiser = ((UnifiedNativeAdMapperImpl) this).mapper.advertiser;

                reply.writeNoException();
                reply.writeString(advertiser);
                return true;
            case 8:
                double d;
                Double starRating = ((UnifiedNativeAdMapperImpl) this).mapper.starRating;
                if (starRating != null) {
                    d = starRating.doubleValue();
                } else {
                    // -1.0 marks a missing rating; a rating of 4.5 is sent as 4.5.
                    d = -1.0d;
                }

                reply.writeNoException();
                reply.writeDouble(d);
                return true;
            case 9:
                String store = ((UnifiedNativeAdMapperImpl) this).mapper.store;

                reply.writeNoException();
                reply.writeString(store);
                return true;
            case 10:
                String price = ((UnifiedNativeAdMapperImpl) this).mapper.price;

                reply.writeNoException();
                reply.writeString(price);
                return true;
            case 11:
                com.google.android.gms.ads.c_2 controller = ((UnifiedNativeAdMapperImpl) this).mapper.videoController;
                IInterface videoController = null;
                if (controller != null) {
                    // The controller's b field is read while holding the lock on its a field; a
                    // null controller yields a null interface.
                    synchronized (controller.a) {
                        videoController = controller.b;
                    }
                }

                reply.writeNoException();
                ParcelHelper.writeInterface(reply, videoController);
                return true;
            case 12:
                reply.writeNoException();
                // Code 12 writes a null interface without reading the mapper at all.
                ParcelHelper.writeInterface(reply, null);
                return true;
            case 13:
                // Codes 13 and 14 only require a non-null mapper, throwing NullPointerException
                // otherwise, and always send a null interface.
                Objects.requireNonNull(((UnifiedNativeAdMapperImpl) this).mapper);

                reply.writeNoException();
                ParcelHelper.writeInterface(reply, null);
                return true;
            case 14:
                Objects.requireNonNull(((UnifiedNativeAdMapperImpl) this).mapper);

                reply.writeNoException();
                ParcelHelper.writeInterface(reply, null);
                return true;
            case 15:
                Object wrappedContent = ((UnifiedNativeAdMapperImpl) this).mapper.wrappedContent;
                IInterface contentWrapper;
                if (wrappedContent == null) {
                    contentWrapper = null;
                } else {
                    // Wrapping lets an arbitrary object travel as a binder handle; null stays
                    // null.
                    contentWrapper = new ObjectHandleWrapper<>(wrappedContent);
                }

                reply.writeNoException();
                ParcelHelper.writeInterface(reply, contentWrapper);
                return true;
            case 16:
                Bundle extras = ((UnifiedNativeAdMapperImpl) this).mapper.extras;

                reply.writeNoException();
                // Extras go through ParcelHelper.writeBundle rather than a plain Parcel write.
                ParcelHelper.writeBundle(reply, extras);
                return true;
            case 17: {
                // Booleans are written as ints, true as 1 and false as 0.
                int overrideImpressionRecording = ((UnifiedNativeAdMapperImpl) this).mapper.overrideImpressionRecording ? 1 : 0;

                reply.writeNoException();
                ClassLoader classLoader = ParcelHelper.classLoader;
                reply.writeInt(overrideImpressionRecording);
                return true;
            }
            case 18: {
                // Same 1 or 0 encoding as code 17.
                int overrideClickHandling = ((UnifiedNativeAdMapperImpl) this).mapper.overrideClickHandling ? 1 : 0;

                reply.writeNoException();
                ClassLoader classLoader = ParcelHelper.classLoader;
                reply.writeInt(overrideClickHandling);
                return true;
            }
            case 19:
                // Only checks the mapper; the reply holds just the success header.
                Objects.requireNonNull(((UnifiedNativeAdMapperImpl) this).mapper);

                reply.writeNoException();
                return true;
            case 20: {
                // Reads one strong binder and turns it into an ObjectHandle; the reply holds only
                // the success header.
                ObjectHandle viewHandle = ObjectHandle.Stub.asInterface(data.readStrongBinder());
                NativeAdMapper mapper = ((UnifiedNativeAdMapperImpl) this).mapper;
                View view = (View) ObjectHandleWrapper.unwrap(viewHandle);
                Objects.requireNonNull(mapper);

                reply.writeNoException();
                return true;
            }
            case 21: {
                // Three binders are read in a fixed order, the view then the clickable and
                // non-clickable maps, so the sender must write them in that order.
                ObjectHandle viewHandle = ObjectHandle.Stub.asInterface(data.readStrongBinder());
                ObjectHandle clickableHandle = ObjectHandle.Stub.asInterface(data.readStrongBinder());
                ObjectHandle nonClickableHandle = ObjectHandle.Stub.asInterface(data.readStrongBinder());
                UnifiedNativeAdMapperImpl unifiedNativeAdMapper = (UnifiedNativeAdMapperImpl) this;
                // The map handles must wrap HashMap instances or these casts throw
                // ClassCastException.
                HashMap clickableViews = (HashMap) ObjectHandleWrapper.unwrap(clickableHandle);
                HashMap nonClickableViews = (HashMap) ObjectHandleWrapper.unwrap(nonClickableHandle);
                NativeAdMapper mapper = unifiedNativeAdMapper.mapper;
                View view = (View) ObjectHandleWrapper.unwrap(viewHandle);
                Objects.requireNonNull(mapper);
                // Tracking a registered ad view is not supported here and fails with a NullPointerException
                if (view instanceof NativeAdContainerView) {
                    NativeAdContainerView adView = (NativeAdContainerView) view;
                    throw null;
                }
                // The view is also looked up in AdViewHolder.viewHolders, keyed by the view
                // itself.
                if ((AdViewHolder) AdViewHolder.viewHolders.get(view) != null) {
                    throw null;
                }

                reply.writeNoException();
                return true;
            }
            case 22: {
                // Same shape as code 20: one view handle read, mapper null-checked, empty reply.
                ObjectHandle viewHandle = ObjectHandle.Stub.asInterface(data.readStrongBinder());
                NativeAdMapper mapper = ((UnifiedNativeAdMapperImpl) this).mapper;
                View view = (View) ObjectHandleWrapper.unwrap(viewHandle);
                Objects.requireNonNull(mapper);

                reply.writeNoException();
                return true;
            }
            case 23:
                // Codes 23 to 25 null-check the mapper and always answer 0.0f.
                Objects.requireNonNull(((UnifiedNativeAdMapperImpl) this).mapper);

                reply.writeNoException();
                reply.writeFloat(0.0F);
                return true;
            case 24:
                Objects.requireNonNull(((UnifiedNativeAdMapperImpl) this).mapper);

                reply.writeNoException();
                reply.writeFloat(0.0F);
                return true;
            case 25:
                Objects.requireNonNull(((UnifiedNativeAdMapperImpl) this).mapper);

                reply.writeNoException();
                reply.writeFloat(0.0F);
                return true;
            default:
                // Unhandled codes return false so the transaction is treated as unknown.
                return false;
        }
    }

    public UnifiedNativeAdMapperStub() {
        // Passes the interface descriptor to the base stub.
        super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
    }
}
