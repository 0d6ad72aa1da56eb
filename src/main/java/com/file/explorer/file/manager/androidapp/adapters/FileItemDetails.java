/*
 * Supplies the selection library with a file row's adapter position and the id of the item at that
 * position as its selection key.
 */
package com.file.explorer.file.manager.androidapp.adapters;

import androidx.recyclerview.selection.ItemDetailsLookup;

public final class FileItemDetails extends ItemDetailsLookup.ItemDetails<Long> {
    public final MediaAdapter.FileHolder viewHolder;
    public final MediaAdapter adapter;

    public FileItemDetails(MediaAdapter.FileHolder viewHolder, MediaAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public int getPosition() {
        return viewHolder.getBindingAdapterPosition();
    }

    @Override
    public Long getSelectionKey() {
        // Indexes the adapter's current list on every call, so the key follows the row's present
        // binding position.
        return adapter.getCurrentList().get(viewHolder.getBindingAdapterPosition()).getId();
    }
}
