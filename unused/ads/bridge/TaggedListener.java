/*
 * Pairs a listener key, which may be null, with a string tag, both fixed at construction.
 */
package ads.bridge;

import androidx.annotation.Nullable;

public final class TaggedListener extends TaggedListenerBase {
    @Nullable
    public final b5.ListenerContainer.Key listener;
    public final String tag;

    public TaggedListener(b5.ListenerContainer.Key  listener, String str) {
        this.listener = listener;
        this.tag = str;
    }
}
