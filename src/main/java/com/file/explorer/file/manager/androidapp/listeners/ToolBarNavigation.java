/*
 * Toolbar click callbacks for search, search back, and select-all with a boolean flag.
 */
package com.file.explorer.file.manager.androidapp.listeners;

import androidx.annotation.Keep;

@Keep
public interface ToolBarNavigation {
    void onSearchBackClick();

    void onSearchClick();

    void onSelectAllClick(boolean isSelectAll);
}
