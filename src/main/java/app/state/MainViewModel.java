package app.state;

import androidx.lifecycle.ViewModel;

/**
 * Screen state kept across configuration changes; firstLaunch, showBanner and wasResumed start
 * true, the rest false or 0.
 */
public final class MainViewModel extends ViewModel {
    public boolean permissionAsked;
    public boolean updateChecked;
    public boolean reviewShown;
    public int pageIndex;

    public boolean firstLaunch = true;
    public boolean selectionMode;
    public boolean searchActive;
    /** The toolbar's search field is open (read by the toolbar_home binding). */
    public boolean searchExpanded;
    public boolean showBanner = true;
    public boolean dialogShown;
    public boolean wasResumed = true;
}
