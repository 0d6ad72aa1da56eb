/*
 * Rebuilds a StringLongBundle from a safe-parcel, reading a string, a long, a nested ResultInfo
 * and a Bundle by field id until the header's end offset.
 */
package ads.bridge;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringLongBundleParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        long k = 0;
        ResultInfo resultInfo = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < n) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 2) {
                k = SafeParcelReader.readLong(parcel, readInt);
            } else if (c == 3) {
                // The nested ResultInfo is read through its own CREATOR, so its layout is defined
                // by that class.
                resultInfo = SafeParcelReader.createParcelable(parcel, readInt, ResultInfo.CREATOR);
            } else if (c != 4) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, n);
        // Ids 1 to 4 map to constructor arguments in order; absent fields stay null or 0, and
        // other ids are skipped.
        return new StringLongBundle(str, k, resultInfo, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringLongBundle[i];
    }
}
