// Stand-in for Firebase Remote Config's value type (see FirebaseRemoteConfig): its text and where
// it came from.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return value;
    }

    /** As Remote Config reads a boolean: 1, true, t, yes, y, on (any case) are true. */
    public boolean asBoolean() {
        // Other text gives false; Firebase throws instead.
        return value.matches("(?i)1|true|t|yes|y|on");
    }

    public int getSource() {
        return source;
    }
}
