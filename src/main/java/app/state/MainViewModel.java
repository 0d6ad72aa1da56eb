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
    // The side menu's selected screen, whether the last move came from the menu, whether one more
    // back press leaves, and whether the FTP service runs.
    public int currentMenuItem;
    public boolean navigatedFromMenu;
    public boolean wantToExit;
    public boolean serviceRunning;
}
