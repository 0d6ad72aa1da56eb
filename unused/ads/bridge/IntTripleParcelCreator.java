/*
 * Rebuilds an f_2 object of three ints from a safe-parcel, reading fields until the header's end
 * offset.
 */
package ads.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntTripleParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < n) {
            int readInt = parcel.readInt();
            // The low 16 bits of each field header hold the field id; the whole header is passed
            // on so the reader can find the field size.
            char c = (char) readInt;
            if (c == 1) {
                i3 = SafeParcelReader.readInt(parcel, readInt);
            } else if (c != 2) {
                if (c != 3) {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    i = SafeParcelReader.readInt(parcel, readInt);
                }
            } else {
                i2 = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, n);
        // Field 1 becomes the first constructor argument, 2 the second and 3 the third; absent
        // fields stay 0 and unknown ids are skipped.
        return new com.google.android.gms.internal.ads.f_2(i3, i2, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new com.google.android.gms.internal.ads.f_2[i];
    }
}
