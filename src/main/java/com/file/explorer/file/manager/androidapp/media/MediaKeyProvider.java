package com.file.explorer.file.manager.androidapp.media;

import androidx.annotation.Keep;
import androidx.recyclerview.selection.ItemKeyProvider;

import com.file.explorer.file.manager.androidapp.adapters.MediaAdapter;
import com.file.explorer.file.manager.androidapp.models.Media;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps between adapter positions and media ids for the RecyclerView selection library.
 */
@Keep
public final class MediaKeyProvider extends ItemKeyProvider<Long> {
    private final MediaAdapter adapter;

    public MediaKeyProvider(MediaAdapter mediaAdapter) {
        // Scope 0 passed to the ItemKeyProvider constructor.
        super(0);
        Intrinsics.checkNotNullParameter(mediaAdapter, "adapter");
        this.adapter = mediaAdapter;
    }

    @Override // androidx.recyclerview.selection.ItemKeyProvider
    public Long getKey(int i) {
        // Looked up in the adapter's current list; a stale position throws
        // IndexOutOfBoundsException.
        return ((Media) this.adapter.getCurrentList().get(i)).getId();
    }

    /**
     * Linear scan, so O(n) per call. Returns the first match, or -1 when the id is no longer in
     * the list.
     */
    public int getPosition(long j) {
        int i = 0;
        for (Media media : this.adapter.getCurrentList()) {
            if ((media.getId() == j)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override // androidx.recyclerview.selection.ItemKeyProvider
    public int getPosition(Long obj) {
        return getPosition(((Number) obj).longValue());
    }
}
