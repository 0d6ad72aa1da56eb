/*
 * Adapter callback that turns the list's empty-or-not Boolean into the activity's isError binding
 * flag and then refreshes the placeholder icon.
 */
package com.file.explorer.file.manager.androidapp.ui.recentFavorites;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyStateHandler extends Lambda implements Function1 {
    public final RecentFavoritesActivity activity;

    public EmptyStateHandler(RecentFavoritesActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object isEmpty) {
        boolean empty = (Boolean) isEmpty;
        RecentFavoritesActivity thisCtx = activity;
        // Must come before updateEmptyImage, which reads isError to decide whether to show the
        // search-empty icon.
        thisCtx.getBinding().setIsError(empty);
        activity.updateEmptyImage();
        return Unit.INSTANCE;
    }
}
