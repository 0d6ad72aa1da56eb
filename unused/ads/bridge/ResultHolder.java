/*
 * ResultBase subclass that keeps one payload in a final field.
 */
package ads.bridge;

public final class ResultHolder extends ResultBase {
    public final ResultPayload holder;

    public ResultHolder(ResultPayload payload) {
        this.holder = payload;
    }
}
