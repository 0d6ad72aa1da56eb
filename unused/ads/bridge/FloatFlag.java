/*
 * Float flag that reads its value from a Bundle, a JSON object or SharedPreferences, returning the
 * constructor's default whenever the source lacks the key.
 */
package ads.bridge;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class FloatFlag extends BaseFlag {
    @Override
    public final Object readFromBundle(Bundle bundle) {
        String str = this.key;
        // Bundle lookups use the key with the flag prefix prepended, while JSON and preferences
        // use the bare key.
        return bundle.containsKey(str.length() != 0 ? "com.google.android.gms.ads.flag.".concat(str) : new String("com.google.android.gms.ads.flag.")) ? Float.valueOf(bundle.getFloat(str.length() != 0 ? "com.google.android.gms.ads.flag.".concat(str) : new String("com.google.android.gms.ads.flag."))) : (Float) this.defaultValue;
    }

    @Override
    public final Object readFromJson(JSONObject jsonObject) {
        // optDouble yields a double that is narrowed to float, so 0.1 comes back as 0.1f.
        return Float.valueOf((float) jsonObject.optDouble(this.key, ((Float) this.defaultValue).floatValue()));
    }

    @Override
    public final Object readFromPrefs(SharedPreferences preferences) {
        return Float.valueOf(preferences.getFloat(this.key, ((Float) this.defaultValue).floatValue()));
    }

    public FloatFlag(String key, Float f) {
        super(1, key, f);
    }
}
