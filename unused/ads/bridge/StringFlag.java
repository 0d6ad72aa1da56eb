/*
 * String flag read from a Bundle, a JSON object or SharedPreferences, falling back to the
 * constructor's default when the key is absent.
 */
package ads.bridge;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class StringFlag extends BaseFlag {
    @Override
    public final Object readFromBundle(Bundle bundle) {
        String str = this.key;
        // Bundle keys carry the flag prefix; JSON and preferences use the bare key.
        return bundle.containsKey(str.length() != 0 ? "com.google.android.gms.ads.flag.".concat(str) : new String("com.google.android.gms.ads.flag.")) ? bundle.getString(str.length() != 0 ? "com.google.android.gms.ads.flag.".concat(str) : new String("com.google.android.gms.ads.flag.")) : (String) this.defaultValue;
    }

    @Override
    public final Object readFromJson(JSONObject jsonObject) {
        // optString turns a non-string JSON value into its text, so the number 5 is read as the
        // string "5".
        return jsonObject.optString(this.key, (String) this.defaultValue);
    }

    @Override
    public final Object readFromPrefs(SharedPreferences preferences) {
        return preferences.getString(this.key, (String) this.defaultValue);
    }

    public StringFlag(String key, String f) {
        super(1, key, f);
    }
}
