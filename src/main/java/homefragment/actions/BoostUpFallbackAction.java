/*
 * Zero-argument fallback that ShowAdAction hands to showInterstitialAdOrElse. When invoked, it
 * only opens the boost-up screen, because ShowAdAction has already dismissed the loader.
 */
package homefragment.actions;

import com.file.explorer.file.manager.androidapp.ui.fragments.homeFragment.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoostUpFallbackAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public BoostUpFallbackAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        HomeFragment.startBoostUpActivity(fragment);
        return Unit.INSTANCE;
    }
}
