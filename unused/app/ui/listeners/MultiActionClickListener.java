/*
 * One click listener that serves four screens, chosen by the constructor that built it. Each
 * constructor stores a fixed kind code and two objects in untyped fields, and onClick casts them
 * back by kind: 0 is a menu callback and view holder, 1 a purchase callback and bottom sheet
 * dialog, 2 the boost screen and its binding, 3 the recent and favorites binding and activity.
 * Kind 2 has no case of its own and runs through the default branch.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.adapters.MainMenuAdapter;
import com.file.explorer.file.manager.androidapp.ui.boostUpDevice.BoostUpActivity;
import com.file.explorer.file.manager.androidapp.ui.recentFavorites.RecentFavoritesActivity;

import app.binding.ActivityRecentFavoritesBindingBase;
import app.binding.ActivityBoostUpBinding;

import async.TaskContexts;

import boost.BoostTask;

import tasks.TaskLauncher;

import callbacks.SingleCallback;

import kotlin.jvm.internal.Intrinsics;

import messages.ToastUtils;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors, so it is 0, 1, 2 or 3 and always matches the types stored in
     * first and second; the casts in onClick rely on that pairing.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind 2: first is the activity, second its binding; handled by the default branch.
     */
    public MultiActionClickListener(BoostUpActivity first, ActivityBoostUpBinding second) {
        this.kind = 2;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 3 stores the binding first and the activity second, the reverse of kind 2.
     */
    public MultiActionClickListener(ActivityRecentFavoritesBindingBase first, RecentFavoritesActivity second) {
        this.kind = 3;
        this.first = first;
        this.second = second;
    }

    public MultiActionClickListener(SingleCallback first, MainMenuAdapter.BindingViewHolder second) {
        this.kind = 0;
        this.first = first;
        this.second = second;
    }

    public MultiActionClickListener(SingleCallback first, com.google.android.material.bottomsheet.BottomSheetDialog second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                 {
                    SingleCallback clickAction = (SingleCallback) this.first;
                    RecyclerView.ViewHolder bindingViewHolder = (MainMenuAdapter.BindingViewHolder) this.second;
                    Intrinsics.checkNotNullParameter(clickAction, "$clickAction");
                    Intrinsics.checkNotNullParameter(bindingViewHolder, "this$0");
                    // Reads the position at click time, not bind time, so the callback gets the
                    // row's current adapter position, or RecyclerView.NO_POSITION if the holder is
                    // no longer bound.
                    clickAction.invoke(bindingViewHolder.getBindingAdapterPosition());

                    break;
                }
            }
            case 1: {
                 {
                    SingleCallback onClickPurchase = (SingleCallback) this.first;
                    com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) this.second;
                    Intrinsics.checkNotNullParameter(onClickPurchase, "$onClickPurchase");
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    // Passes the dialog, not the clicked view, to the callback.
                    onClickPurchase.invoke(dialog);

                    break;
                }
            }
            case 3: {
                 {
                    ActivityRecentFavoritesBindingBase adContainerBinding = (ActivityRecentFavoritesBindingBase) this.first;
                    RecentFavoritesActivity recentFavoritesActivity = (RecentFavoritesActivity) this.second;
                    int unusedCode = RecentFavoritesActivity.NO_CODE;
                    Intrinsics.checkNotNullParameter(adContainerBinding, "$this_with");
                    Intrinsics.checkNotNullParameter(recentFavoritesActivity, "this$0");
                    // Makes the binding's adBinding visible, then toggles search on the activity.
                    adContainerBinding.adBinding.setVisible(Boolean.TRUE);
                    recentFavoritesActivity.toggleSearch();

                    break;
                }
            }
            default: {
                 {
                    BoostUpActivity boostUpActivity = (BoostUpActivity) this.first;
                    ActivityBoostUpBinding shimmerCardBinding = (ActivityBoostUpBinding) this.second;
                    int unusedState = BoostUpActivity.INITIAL_STATE;
                    Intrinsics.checkNotNullParameter(boostUpActivity, "this$0");
                    Intrinsics.checkNotNullParameter(shimmerCardBinding, "$this_with");
                    // The whole boost flow sits behind validateClick; a rejected click does
                    // nothing.
                    if (boostUpActivity.validateClick()) {
                        // Three outcomes: after a finished clean the click resets the screen, with
                        // junk found it toggles boosting, and with no junk it only shows a
                        // message.
                        if (!boostUpActivity.cleanFinished) {
                            if (boostUpActivity.junkSize > 0L) {
                                // Flips the flag and mirrors it in the card's expanded state; e.g.
                                // a first click with junkSize 1024 sets boosting true, expands the
                                // card and launches BoostTask, and a second click sets it false
                                // and collapses the card without launching another task.
                                boolean boosting = !boostUpActivity.boosting;
                                boostUpActivity.boosting = boosting;
                                shimmerCardBinding.setExpanded(boosting);
                                if (boostUpActivity.boosting) {
                                    // Launches BoostTask with the activity's lifecycle scope and
                                    // the worker context; the remaining arguments are passed as
                                    // they stand.
                                    TaskLauncher.launch(LifecycleOwnerKt.getLifecycleScope(boostUpActivity), TaskContexts.worker, 0, new BoostTask(boostUpActivity, null), 2, null);
                                }
                            } else {
                                // A junkSize of 0 or less lands here, and the message is shown
                                // against the binding's root view.
                                View root = boostUpActivity.getBinding().getRoot();
                                Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
                                String message = boostUpActivity.getString(R.string.no_junk_files_come_back_later);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.no_junk_files_come_back_later)");
                                ToastUtils.showMessage(root, message);
                            }
                        } else {
                            // Clearing cleanFinished first sends the next click down the junk
                            // branch again.
                            boostUpActivity.cleanFinished = false;
                            shimmerCardBinding.setVisible(Boolean.FALSE);
                            boostUpActivity.updateDoneButton();
                        }
                    }

                    break;
                }
            }
        }
    }
}
