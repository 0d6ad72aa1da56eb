/*
 * Applies the same two checks to the recent media list: items match by equal getId, and
 * Intrinsics.areEqual, a null-safe call to equals, decides whether a matched row must be rebound.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.DiffUtil;

import com.file.explorer.file.manager.androidapp.models.Media;

import kotlin.jvm.internal.Intrinsics;

public final class RecentMediaDiffCallback extends DiffUtil.ItemCallback<Media> {
    @Override
    public final boolean areItemsTheSame(Media oldItem, Media newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public final boolean areContentsTheSame(Media oldItem, Media newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
