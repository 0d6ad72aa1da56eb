/*
 * Zero-argument callback that HomeClickListener passes to loadInterstitialAd as its second
 * callback. It dismisses the fragment's loader, then opens the boost-up screen.
 */
package homefragment.actions;

import com.file.explorer.file.manager.androidapp.ui.fragments.homeFragment.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoostAdFailedAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public BoostAdFailedAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // HomeClickListener shows this loader before the ad load starts, and it is removed here
        // before the screen opens.
        HomeFragment.dismissLoader(fragment);
        HomeFragment.startBoostUpActivity(fragment);
        return Unit.INSTANCE;
    }
}
