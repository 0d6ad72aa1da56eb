/*
 * Click handler bound to one app row: each click asks the adapter's validateClick and, if it
 * passes, hands the row's AppsModel and a flag to the adapter's click action. kind 0 sends false;
 * any other value sends true.
 */
package app.ui.listeners;

import android.view.View;

import com.file.explorer.file.manager.androidapp.adapters.AppsAdapter;
import com.file.explorer.file.manager.androidapp.models.AppsModel;

import kotlin.jvm.internal.Intrinsics;

public final class AppsClickListener implements View.OnClickListener {
    public final int kind;
    public final AppsAdapter adapter;
    public final AppsModel item;

    /**
     * All three fields are final, so one listener serves one item and one flag for its whole life.
     */
    public AppsClickListener(AppsAdapter adapter, AppsModel item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                 {
                    AppsAdapter adapter = this.adapter;
                    AppsModel item = this.item;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(item, "$item");
                    if (adapter.validateClick()) {
                        // The flag passed here is the only difference from the default branch,
                        // which passes TRUE.
                        adapter.getClickAction().invoke(item, Boolean.FALSE);
                    }

                    break;
                }
            }
            default: {
                {
                    AppsAdapter adapter = this.adapter;
                    AppsModel item = this.item;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(item, "$item");
                    if (adapter.validateClick()) {
                        adapter.getClickAction().invoke(item, Boolean.TRUE);
                    }

                    break;
                }
            }
        }
    }
}
