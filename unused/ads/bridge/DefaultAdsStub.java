/*
 * Final AdsProxy subclass whose protected constructor passes null to its superclass.
 */
package ads.bridge;

public final class DefaultAdsStub extends AdsProxy {
    protected DefaultAdsStub() {
        super(null);
    }
}
