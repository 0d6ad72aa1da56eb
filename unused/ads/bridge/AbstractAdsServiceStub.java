/*
 * Abstract base that joins the shared ads stub with AdsServiceProvider, built with a null
 * descriptor.
 */
package ads.bridge;

public abstract class AbstractAdsServiceStub extends AbstractAdsStub implements AdsServiceProvider {
    public static final int FLAG_NONE = 0;

    protected AbstractAdsServiceStub() {
        super(null);
    }
}
