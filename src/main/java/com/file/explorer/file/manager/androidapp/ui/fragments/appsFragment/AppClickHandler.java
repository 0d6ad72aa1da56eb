/*
 * Handles a tap or long press on an app entry, given the clicked AppsModel and a flag that selects
 * the long-press path. Both paths first close any active search. A tap then hands an action-dialog
 * step to the fragment's click interstitial. A long press opens the action sheet at once.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.appsFragment;

import com.file.explorer.file.manager.androidapp.models.Action;
import com.file.explorer.file.manager.androidapp.models.AppsModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppClickHandler extends Lambda<Unit> implements Function2<Object, Object, Unit> {

    public final AppsFragment fragment;

    public AppClickHandler(AppsFragment appsFragment) {
        super(2);
        this.fragment = appsFragment;
    }

    @Override
    public Unit invoke(Object item, Object longClick) {
        // The cast runs before the null check, so a null item passes here and is rejected by
        // checkNotNullParameter. An item of another type throws ClassCastException here, and a
        // null flag fails when unboxed on the next line.
        final AppsModel clickApp = (AppsModel) item;
        boolean actionSheet = (Boolean) longClick;
        Intrinsics.checkNotNullParameter(clickApp, "clickApp");
        // The flag is cleared before closeSearch, so a later click sees false and skips closing
        // again.
        if (fragment.getMainViewModel().searchActive) {
            fragment.getMainViewModel().searchActive = false;
            fragment.getMainActivity().closeSearch();
        }
        if (!actionSheet) {
            final AppsFragment appsFragment = fragment;
            // Runs after the click interstitial has been handled
            final class ShowAppActions extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    appsFragment.showActionDialog(2, new Action(clickApp, null), false);
                    return Unit.INSTANCE;
                }

                public ShowAppActions() {
                    super(0);
                }
            }
            appsFragment.loadClickInterstitialAd(new ShowAppActions());

        } else {
            fragment.showActionSheet(7, new Action(clickApp, null));
        }
        return Unit.INSTANCE;
    }
}
