package ui.pcaccess;

/**
 * Clicks on the PC access screen, passed on by FragmentPcAccessBindingImpl: the start button (source id 1),
 * the FTP home path (2) and the stop button (3).
 */
public interface ActionCallback {
    /**
     * Source id 1 in the binding's dispatcher; ids 2 and 3 follow below.
     */
    void onStartServerClick();

    void onAddressClick();

    void onStopServerClick();
}
