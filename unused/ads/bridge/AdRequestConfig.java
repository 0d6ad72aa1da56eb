/*
 * A snapshot of an AdRequestBuilder in final fields, copying each targeting and content setting
 * once at construction.
 */
package ads.bridge;

import android.location.Location;
import android.os.Bundle;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdRequestConfig {

    public final Date birthday;
    public final List<String> keywords;
    public final int gender;
    public final Set<String> contentUrls;
    public final Location location;
    public final Bundle extras;
    public final Map<Class<Object>, Object> mediationExtras;
    public final int maxAdContentRating;
    public final Set<String> testDevices;
    public final Bundle customTargeting;
    public final Set<String> categoryExclusions;
    public final boolean designedForFamilies;
    public final int taggedForChildDirected;

    /**
     * The three sets and the map become read-only views of the builder's own collections, so later
     * builder edits still show through and a null collection makes construction throw
     * NullPointerException. The keywords list and the two Bundles keep the builder's objects, so
     * this snapshot and the builder share them.
     */
    public AdRequestConfig(AdRequestBuilder builder) {
        this.birthday = builder.birthday;
        this.keywords = builder.keywords;
        this.gender = builder.gender;
        this.contentUrls = Collections.unmodifiableSet(builder.contentUrls);
        this.location = builder.location;
        this.extras = builder.extras;
        this.mediationExtras = Collections.unmodifiableMap(builder.mediationExtras);
        this.maxAdContentRating = builder.maxAdContentRating;
        this.testDevices = Collections.unmodifiableSet(builder.testDevices);
        this.customTargeting = builder.customTargeting;
        this.categoryExclusions = Collections.unmodifiableSet(builder.categoryExclusions);
        this.designedForFamilies = builder.designedForFamilies;
        this.taggedForChildDirected = builder.taggedForChildDirected;
    }
}
