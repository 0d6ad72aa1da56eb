/*
 * Holds fixed ad request targeting values and exposes them through the h5.AdRequestInfo getters;
 * the birthday, gender and child-directed getters are marked deprecated.
 */
package ads.bridge;

import android.location.Location;

import androidx.annotation.Nullable;

import java.util.Date;
import java.util.Set;

public final class AdRequestParams implements h5.AdRequestInfo {

    public final Date birthday;
    public final int gender;
    public final Set<String> keywords;
    public final Location location;
    public final boolean designedForFamilies;
    public final int maxAdContentRating;
    public final boolean taggedForChildDirected;

    /**
     * Birthday, keywords and location may be null and are stored as given. The raw keywords Set is
     * assigned to a Set<String> field without a check, so its element types are not verified here.
     */
    public AdRequestParams(@Nullable Date birthday, int gender, @Nullable Set keywords, @Nullable Location location, boolean designedForFamilies, int maxAdContentRating, boolean taggedForChildDirected, String extra /*not used*/) {
        this.birthday = birthday;
        this.gender = gender;
        this.keywords = keywords;
        this.location = location;
        this.designedForFamilies = designedForFamilies;
        this.maxAdContentRating = maxAdContentRating;
        this.taggedForChildDirected = taggedForChildDirected;
    }

    @Override
    public final int getMaxAdContentRating() {
        return this.maxAdContentRating;
    }

    @Override
    @Deprecated
    public final boolean isTaggedForChildDirected() {
        return this.taggedForChildDirected;
    }

    @Override
    @Deprecated
    public final Date getBirthday() {
        return this.birthday;
    }

    @Override
    public final boolean isDesignedForFamilies() {
        return this.designedForFamilies;
    }

    /**
     * Returns the caller's set itself, so changes made to it after construction show through, and
     * it may return null.
     */
    @Override
    public final Set<String> getKeywords() {
        return this.keywords;
    }

    @Override
    public final Location getLocation() {
        return this.location;
    }

    @Override
    @Deprecated
    public final int getGender() {
        return this.gender;
    }
}
