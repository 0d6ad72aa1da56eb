/*
 * Lets the RecyclerView selection library address MediaAdapter rows by Media id rather than by
 * position. Both directions read the adapter's current list, so a key maps to wherever its item
 * sits now. Going from key to position is a linear scan.
 */
package com.file.explorer.file.manager.androidapp.media;

import androidx.annotation.Keep;
import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.file.explorer.file.manager.androidapp.adapters.MediaAdapter;
import com.file.explorer.file.manager.androidapp.models.Media;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class MediaKeyProvider extends ItemKeyProvider<Long> {
    private final MediaAdapter adapter;

    public MediaKeyProvider(MediaAdapter mediaAdapter) {
        // 0 selects the library's mapped scope, so every item's key must resolve, not only bound
        // rows.
        super(0);
        Intrinsics.checkNotNullParameter(mediaAdapter, "adapter");
        this.adapter = mediaAdapter;
    }

    @Override // androidx.recyclerview.selection.ItemKeyProvider
    public Long getKey(int position) {
        return this.adapter.getCurrentList().get(position).getId();
    }

    public int getPosition(long key) {
        int i = 0;
        for (Media media : this.adapter.getCurrentList()) {
            // First match wins, so duplicate ids leave later rows unreachable; a missing key
            // yields NO_POSITION.
            if ((media.getId() == key)) {
                return i;
            }
            i++;
        }
        return RecyclerView.NO_POSITION;
    }

    @Override // androidx.recyclerview.selection.ItemKeyProvider
    public int getPosition(Long key) {
        return getPosition(key.longValue());
    }
}
