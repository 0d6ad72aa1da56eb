/*
 * Supplies the selection library with a video row's adapter position and the id of the item at
 * that position as its selection key.
 */
package com.file.explorer.file.manager.androidapp.adapters;

import androidx.recyclerview.selection.ItemDetailsLookup;

public final class VideoItemDetails extends ItemDetailsLookup.ItemDetails<Long> {
    public final MediaAdapter.VideoHolder viewHolder;
    public final MediaAdapter adapter;

    public VideoItemDetails(MediaAdapter.VideoHolder viewHolder, MediaAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public int getPosition() {
        return viewHolder.getBindingAdapterPosition();
    }


    @Override
    public Long getSelectionKey() {
        // Looks the item up in the adapter's current list at the holder's present binding position
        // on each call, so the key tracks the row after list updates.
        return adapter.getCurrentList().get(viewHolder.getBindingAdapterPosition()).getId();
    }

}
