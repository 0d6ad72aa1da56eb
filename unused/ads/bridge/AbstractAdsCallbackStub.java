/*
 * Abstract base that joins the shared ads stub with FullScreenContentBinder, built with a null
 * descriptor.
 */
package ads.bridge;

public abstract class AbstractAdsCallbackStub extends AbstractAdsStub implements FullScreenContentBinder {

    public static final int FLAG_NONE = 0;

    protected AbstractAdsCallbackStub() {
        super(null);
    }
}
