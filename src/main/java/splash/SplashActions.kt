package splash

import android.content.Intent
import com.file.explorer.file.manager.androidapp.ui.main.MainActivity
import com.file.explorer.file.manager.androidapp.ui.splash.SplashActivity

/*
 * The splash screen's ad callbacks. An ad slot that finishes (loaded or failed) is one step
 * towards the Start button, as a skipped slot is; the actions that follow the Start button (or the
 * interstitial it shows) open the main screen.
 */

private fun SplashActivity.finishStep() {
    // The first step to finish only sets canProceed; every later step calls proceedToMain, so two
    // finished steps are needed before it runs.
    if (!canProceed) {
        canProceed = true
    } else {
        proceedToMain()
    }
}

/**
 * finish() after the start takes the splash off the back stack, so Back from the main screen does
 * not return to it.
 */
private fun SplashActivity.openMain() {
    startActivity(Intent(this, MainActivity::class.java))
    finish()
}

/** The splash native ad loaded. */
class AdLoadedAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() = activity.finishStep()
}

/** The splash native ad could not be had. */
class AdFailedAction(private val activity: SplashActivity) : () -> Unit {
    /**
     * A failure counts as a finished step, so a missing ad does not hold the splash back.
     */
    override fun invoke() = activity.finishStep()
}

/** The splash interstitial, shown after Start, was closed: on to the main screen. */
class InterstitialClosedAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() = activity.openMain()
}

/** The splash interstitial could not be had. */
class InterstitialFailedAction(private val activity: SplashActivity) : () -> Unit {
    /**
     * A failed interstitial also counts as a finished step.
     */
    override fun invoke() = activity.finishStep()
}

/** The splash interstitial is loaded and waits for Start. */
class InterstitialLoadedAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() = activity.finishStep()
}

/** Start with no interstitial to show: on to the main screen. */
class InterstitialFallbackAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() = activity.openMain()
}

/** Storage access was granted from the splash screen: on to the main screen. */
class SplashContinueAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() = activity.openMain()
}
