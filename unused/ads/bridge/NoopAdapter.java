/*
 * Adapter whose constructor hands null to the AdapterBase constructor.
 */
package ads.bridge;

public final class NoopAdapter extends AdapterBase {
    protected NoopAdapter() {
        super(null);
    }
}
