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
    // The list screens' flags, one name each: a selection is on (bottom bar and select-all shown),
    // the toolbar's search field is open, every listed file is selected (select-all reads "unselect
    // all"), exactly one file is selected, and that one is a favourite.
    public boolean selectionMode;
    public boolean searchActive;
    public boolean allSelected;
    public boolean singleSelection;
    public boolean selectedFavorite;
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
