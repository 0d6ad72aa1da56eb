package app.ui.listeners;

import androidx.recyclerview.widget.DiffUtil;

import com.file.explorer.file.manager.androidapp.models.Media;

import app.util.collections.Checks;

public final class MediaDiffCallback extends DiffUtil.ItemCallback<Media> {
    @Override
    public final boolean areItemsTheSame(Media oldItem, Media newItem) {
        Checks.checkParameterNotNull(oldItem, "oldItem");
        Checks.checkParameterNotNull(newItem, "newItem");

        // Rows are matched by id alone. A matched row is redrawn only when areContentsTheSame
        // returns false.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public final boolean areContentsTheSame(Media oldItem, Media newItem) {
        Checks.checkParameterNotNull(oldItem, "oldItem");
        Checks.checkParameterNotNull(newItem, "newItem");

        // Whole objects are compared, so any changed field causes a rebind.
        return Checks.areEqual(oldItem, newItem);
    }
}
