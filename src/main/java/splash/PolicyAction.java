package splash;

/**
 * The splash screen's start button: the activity_splash binding (ActivitySplashBindingImpl) calls
 * onActionClick when the user accepts the privacy policy and starts.
 */
public interface PolicyAction {
    /**
     * Takes no argument; the click itself stands for the acceptance.
     */
    void onActionClick();
}
