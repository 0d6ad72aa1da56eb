/*
 * Adapts the e field of the wrapped d_2 object to FlagSource, reading values by key with
 * caller-supplied defaults.
 */
package ads.bridge;

public final class FlagProvider implements FlagSource {

    public final com.google.android.gms.internal.ads.d_2 flags;

    @Override
    public final String getString(String key, String defaultVal) {
        return this.flags.e.getString(key, defaultVal);
    }

    @Override
    public final Long getLong(String key, long defaultVal) {
        try {
            // On ClassCastException the key is read again with getInt and widened. The default is
            // cast to int first, so 3000000000 becomes -1294967296.
            return this.flags.e.getLong(key, defaultVal);
        } catch (ClassCastException e) {
            return (long)this.flags.e.getInt(key, (int)defaultVal);
        }
    }

    @Override
    public final Double getDouble(String key, double defaultVal) {
        // Values come back as float, so doubles lose precision.
        return (double)this.flags.e.getFloat(key, (float)defaultVal);
    }

    @Override
    public final Boolean getBoolean(String key, boolean defaultVal) {
        return this.flags.e.getBoolean(key, defaultVal);
    }

    public FlagProvider(com.google.android.gms.internal.ads.d_2 flags) {
        this.flags = flags;
    }
}
