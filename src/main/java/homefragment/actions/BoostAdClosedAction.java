/*
 * Zero-argument callback bound to a HomeFragment. HomeClickListener passes it as the first
 * callback to loadInterstitialAd, and invoking it opens the boost-up screen and returns Unit.
 */
package homefragment.actions;

import com.file.explorer.file.manager.androidapp.ui.fragments.homeFragment.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoostAdClosedAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public BoostAdClosedAction(HomeFragment fragment) {
        // Lambda arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Opens the boost-up screen without dismissing the loader, unlike BoostAdFailedAction and
        // ShowAdAction.
        HomeFragment.startBoostUpActivity(fragment);
        return Unit.INSTANCE;
    }
}
