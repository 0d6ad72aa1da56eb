/*
 * Turns a list of Item into bytes. It puts the list, as a parcelable list under key "c", into a
 * Bundle and marshals that Bundle through a Parcel from the pool.
 */
package media;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import result.DefaultResult;
import serialization.SerializerFactory;
import model.Item;
import parcels.ParcelUtils;

public class BundleSerializer implements SerializerFactory {

    public BundleSerializer(int i) {
    }

    public byte[] serialize(List<Item> content) {

        final ArrayList images = ParcelUtils.toArrayList(content);

        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", images);

        final Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        // The bytes are taken before recycle, which returns the Parcel to the pool, so nothing
        // reads the Parcel after that.
        final byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Override
    public Object createDefault() {
        return new DefaultResult();
    }
}
