/*
 * Four no-argument bottom bar click callbacks: delete, details, favorite and share.
 */
package com.file.explorer.file.manager.androidapp.listeners;

import androidx.annotation.Keep;

@Keep
public interface BottomBarNavigation {
    void onBottomClickDelete();

    void onBottomClickDetails();

    void onBottomClickFavorite();

    void onBottomClickShare();
}
