/*
 * Click handler for one Media item in a RecentMediaAdapter list: each click passes the adapter's
 * validateClick and, if accepted, calls the adapter's click action with the item and a flag. kind
 * 0 sends false; any other kind sends true.
 */
package app.ui.listeners;

import android.view.View;

import com.file.explorer.file.manager.androidapp.adapters.RecentMediaAdapter;
import com.file.explorer.file.manager.androidapp.models.Media;

import kotlin.jvm.internal.Intrinsics;

public final class RecentMediaClickListener implements View.OnClickListener {
    public final int kind;
    public final RecentMediaAdapter adapter;
    public final Media item;

    public RecentMediaClickListener(RecentMediaAdapter adapter, Media item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                RecentMediaAdapter adapter = this.adapter;
                Media item = this.item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$itemToBind");
                // A rejected click is dropped; the click action is not called.
                if (adapter.validateClick()) {
                    adapter.getClickAction().invoke(item, Boolean.FALSE);
                }

                break;
            }
            // Unlike MediaClickListener there is no separate case for kind 1, so every non-zero
            // kind sends true.
            default: {
                RecentMediaAdapter adapter = this.adapter;
                Media item = this.item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$itemToBind");
                if (adapter.validateClick()) {
                    adapter.getClickAction().invoke(item, Boolean.TRUE);
                }

                break;
            }
        }
    }
}
