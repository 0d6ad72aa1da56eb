/*
 * Click handler bound to one Media item in a MediaAdapter list. Each click is gated by the
 * adapter's validateClick and, when it passes, forwards the item and a flag to the adapter's click
 * action. kind 1 sends true, while kind 0 and every other value send false, so the default branch
 * acts exactly like kind 0.
 */
package app.ui.listeners;

import android.view.View;

import com.file.explorer.file.manager.androidapp.adapters.MediaAdapter;
import com.file.explorer.file.manager.androidapp.models.Media;

import kotlin.jvm.internal.Intrinsics;

public final class MediaClickListener implements View.OnClickListener {
    public final int kind;
    public final MediaAdapter adapter;
    public final Media item;

    /**
     * Adapter, item and kind are final, so binding a different item needs a new listener.
     */
    public MediaClickListener(MediaAdapter adapter, Media item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Every branch returns, so no case falls through into the next.
        switch (kind) {
            case 0: {
                 {
                    MediaAdapter adapter = this.adapter;
                    Media item = this.item;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(item, "$itemToBind");
                    if (adapter.validateClick()) {
                        adapter.getClickAction().invoke(item, Boolean.FALSE);
                    }

                    return;
                }
            }
            case 1: {
                 {
                    MediaAdapter adapter = this.adapter;
                    Media item = this.item;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(item, "$itemToBind");
                    if (adapter.validateClick()) {
                        adapter.getClickAction().invoke(item, Boolean.TRUE);
                    }

                    return;
                }
            }
            // Reached for any kind other than 0 or 1, negatives included.
            default: {
                 {
                    MediaAdapter adapter = this.adapter;
                    Media item = this.item;
                    int unusedIndex = MediaAdapter.Defaults.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(item, "$itemToBind");
                    if (adapter.validateClick()) {
                        adapter.getClickAction().invoke(item, Boolean.FALSE);
                    }

                    return;
                }
            }
        }
    }
}
