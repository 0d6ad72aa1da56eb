package settings;

/**
 * Clicks on the four rows of the settings screen, passed on by SettingsBinding (one dispatcher
 * source id per row).
 */
public interface SettingsActions {
    /**
     * Each row's click arrives here with no view or position passed.
     */
    void onHiddenFilesClick();

    void onVibrateClick();

    void onRecycleClick();

    void onExitClick();
}
