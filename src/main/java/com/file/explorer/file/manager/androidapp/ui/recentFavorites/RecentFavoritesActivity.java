/*
 * Lists recent, favorite or recently deleted media, chosen by the extras extra.recent,
 * extra.favorite and extra.trash, which onCreate copies into MediaViewModel's isLoading,
 * hasPendingChanges and isSelectionMode flags. Exactly one of the view model's LiveData lists is
 * observed, and updateMediaList feeds a list into the RecentMediaAdapter and sets the binding
 * flags from which updateEmptyImage picks the placeholder icon. Row clicks go to
 * MediaClickHandler, whose bottom sheet calls back into the onClickAction methods. Those run
 * view-model coroutines, share the file, or open an ActionDialogFragment whose answer returns
 * through onClickCancel or onClickDeleteRename.
 */
package com.file.explorer.file.manager.androidapp.ui.recentFavorites;

import app.ui.ActivityResultHandler;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.adapters.RecentMediaAdapter;
import com.file.explorer.file.manager.androidapp.listeners.ActionDialogListener;
import com.file.explorer.file.manager.androidapp.listeners.SelectActionsListener;
import com.file.explorer.file.manager.androidapp.models.Action;
import com.file.explorer.file.manager.androidapp.models.Media;
import com.file.explorer.file.manager.androidapp.ui.base.BaseActivity;
import com.file.explorer.file.manager.androidapp.ui.base.BaseViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;

import app.ads.nativead.NativeAdsKt;
import app.binding.ActivityRecentFavoritesBinding;
import app.ui.recentfavorites.LiveDataObserver;
import app.ui.recentfavorites.MediaViewModel;
import app.ui.recentfavorites.RemoveFromFavoriteKt;
import app.ui.recentfavorites.RemoveFromTrashKt;
import app.ui.recentfavorites.SearchTextWatcher;

import dialog.ActionDialogFragment;

import java.util.List;

import app.util.ToastUtils;
import app.utils.AppUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RecentFavoritesActivity extends BaseActivity implements SelectActionsListener, ActionDialogListener {

    public static final int NO_CODE = 0;

    /**
     * Set by MediaClickHandler on a long press; every onClickAction method dismisses it first and
     * tolerates null when no sheet has been shown.
     */
    public BottomSheetDialog bottomSheetDialog;

    /**
     * Holds the latest dialog from showActionDialog so onClickCancel and onClickDeleteRename can
     * dismiss it.
     */
    public ActionDialogFragment actionDialog;

    public final Lazy bindingLazy = LazyKt.lazy((Function0<ActivityRecentFavoritesBinding>) this::inflateBinding);

    private ActivityRecentFavoritesBinding inflateBinding() {
        ActivityRecentFavoritesBinding bindingResult = ActivityRecentFavoritesBinding.inflate(
                getLayoutInflater()
        );
        Intrinsics.checkNotNullExpressionValue(
                bindingResult,
                "inflate(layoutInflater)"
        );
        return bindingResult;
    }

    public final ActivityRecentFavoritesBinding getBinding() {
        return (ActivityRecentFavoritesBinding) this.bindingLazy.getValue();
    }

    /**
     * NONE skips locking, since every access shown runs on the main thread; the provider resolves
     * a MediaViewModel scoped to this activity through Koin.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new RecentViewModelProvider(this, null, null)
    );

    /**
     * Resolved only when onClickDeleteRename deletes a trashed item.
     */
    public final Lazy baseViewModelLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new BaseViewModelProvider(this, null, null)
    );

    /**
     * Built lazily because its two handlers hold this activity; it is first needed in onCreate
     * when the RecyclerView is set up.
     */
    public final Lazy adapterLazy = LazyKt.lazy((Function0<RecentMediaAdapter>) this::createAdapter);

    private RecentMediaAdapter createAdapter() {
        return new RecentMediaAdapter(new MediaClickHandler(this), new EmptyStateHandler(this));
    }

    /**
     * Registered at construction, before STARTED as the API requires, and handed to
     * BaseViewModel.deleteMedia; its results go to ActivityResultHandler.
     */
    public final ActivityResultLauncher<IntentSenderRequest> deleteRequestLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(),
            new ActivityResultHandler(this)
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        Intent intent = getIntent();
        if (intent != null) {
            // Each missing extra reads as false; with none set, the recent list is observed below,
            // while the title and the empty icon fall to their last cases.
            getViewModel().isSelectionMode = intent.getBooleanExtra("extra.trash", false);
            getViewModel().isLoading = intent.getBooleanExtra("extra.recent", false);
            getViewModel().hasPendingChanges = intent.getBooleanExtra("extra.favorite", false);
        }
        // finish() does not return by itself, so with a null intent onCreate returns after it.
        if (getIntent() == null) {
            finish();
            return;
        }
        // Only one list is observed. Trash wins over favorites, and when no flag is set the code
        // falls through to recentMedia.
        if (getViewModel().isSelectionMode) {
            getViewModel().getTrashMedia().observe(this, new LiveDataObserver(this, 0));
        } else if (getViewModel().hasPendingChanges) {
            getViewModel().getFavoriteMedia().observe(this, new LiveDataObserver(this, 1));
        } else {
            getViewModel().getRecentMedia().observe(this, new LiveDataObserver(this, 2));
        }

        ActivityRecentFavoritesBinding binding = getBinding();
        // When ads are off for this id, the native ad card is set GONE so it takes no layout
        // space.
        if (ToastUtils.isAdEnabled(this, R.string.RecentFavoriteNative)) {
            FrameLayout frameLayout = binding.adFrameNativeBanner;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "adFrameNativeBanner");
            String adId = getString(R.string.RecentFavoriteNative);
            Intrinsics.checkNotNullExpressionValue(adId, "getString(R.string.RecentFavoriteNative)");
            ShimmerFrameLayout shimmerLayout = binding.layoutShimmer;
            Intrinsics.checkNotNullExpressionValue(shimmerLayout, "layoutShimmer");
            MaterialCardView cardView = binding.cvNativeAdWithOutMedia;
            Intrinsics.checkNotNullExpressionValue(cardView, "cvNativeAdWithOutMedia");
            NativeAdsKt.loadShimmerAd(
                    this,        // Context
                    R.layout.layout_native_ad_banner,  // layoutResId
                    frameLayout, // adFrameNativeBanner
                    adId,        // adId
                    shimmerLayout, // layoutShimmer
                    cardView     // cvNativeAdWithOutMedia
            );

        } else {
            binding.cvNativeAdWithOutMedia.setVisibility(View.GONE);
        }

        ActivityRecentFavoritesBinding b = getBinding();
        b.toolbar.setClearVisible(true);
        b.toolbar.setPasswordVisible(false);
        // isLoading and isError must be non-null before updateEmptyImage runs, because it passes
        // both to Intrinsics.checkNotNull, which throws on null.
        b.setIsLoading(false);
        b.setIsError(false);
        b.setIsEmpty(true);
        TextView textView = b.toolbar.tvError;
        // Trash is checked first, then recent; any other case, including no flag at all, shows the
        // favorites label.
        int resId = getViewModel().isSelectionMode ? R.string.label_recently_deleted
                : getViewModel().isLoading ? R.string.label_recent
                : R.string.label_favorites;
        textView.setText(getString(resId));

        RecyclerView recyclerView = b.itemList;
        recyclerView.setAdapter(getAdapter());
        // A fixed size lets the RecyclerView skip measuring itself again when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // With isLoading and isError both false, no icon is set yet; a later list update decides
        // it.
        updateEmptyImage();

        ActivityRecentFavoritesBinding binding2 = getBinding();
        binding2.toolbar.ivClear.setOnClickListener(
                view -> finish()
        );
        binding2.toolbar.ivToggle.setOnClickListener(
                view -> {
                    // passwordVisible is set to true first, because toggleSearch reads it to take
                    // the focus-and-keyboard branch.
                    binding2.toolbar.setPasswordVisible(true);
                    toggleSearch();
                }
        );
        binding2.toolbar.edtSearch.addTextChangedListener(new SearchTextWatcher(this));

    }


    public final RecentMediaAdapter getAdapter() {
        return (RecentMediaAdapter) this.adapterLazy.getValue();
    }

    public final MediaViewModel getViewModel() {
        return (MediaViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Here isLoading on the binding means "the list has nothing to show", as set in
     * updateMediaList. When it is true, the icon matches the active list, with favorites checked
     * first. When it is false and isError is set, the icon for search with no results is shown.
     */
    public final void updateEmptyImage() {
        ActivityRecentFavoritesBinding b = getBinding();
        Boolean loading = b.isLoading;
        Intrinsics.checkNotNull(loading);
        if (loading) {
            if (getViewModel().hasPendingChanges) {
                b.iconView.setImageResource(R.drawable.ic_nothing_favorites);
            } else {
                // e.g. with extra.recent set the icon is ic_nothing_recent; with neither favorites
                // nor recent set, the trash icon is used.
                boolean recent = getViewModel().isLoading;
                b.iconView.setImageResource(recent ? R.drawable.ic_nothing_recent : R.drawable.ic_nothing_trash);
            }
        } else {
            Boolean empty = b.isError;
            Intrinsics.checkNotNull(empty);
            // When both flags are false, the previous icon stays as it was.
            if (empty) {
                b.iconView.setImageResource(R.drawable.ic_nothing_search);
            }
        }
    }

    /**
     * Acts on the current passwordVisible value, which each caller sets first. When it is true,
     * focus and keyboard are posted through the search field to run 150 ms later; when false, the
     * query is cleared, focus dropped and the keyboard hidden.
     */
    public final void toggleSearch() {
        ActivityRecentFavoritesBinding b = getBinding();
        Boolean visible = b.toolbar.passwordVisible;
        Intrinsics.checkNotNull(visible);
        if (visible) {
            b.toolbar.edtSearch.postDelayed(() -> {
                b.toolbar.edtSearch.requestFocus();
                ToastUtils.showKeyboard(this, b.toolbar.edtSearch);
            }, 150L);
        } else {
            b.toolbar.edtSearch.getText().clear();
            b.toolbar.edtSearch.clearFocus();
            EditText edtSearch = b.toolbar.edtSearch;
            Intrinsics.checkNotNullExpressionValue(edtSearch, "toolbar.edtSearch");
            ToastUtils.hideKeyboard(RecentFavoritesActivity.this, edtSearch);
        }
    }

    /**
     * Category values 0, 1 and 2 come from AppUtils.getMimeTypeCategory; every other value is
     * split into documents or zipped by getFileTypeCode.
     */
    public final String getShareChooserTitle(int category, Media media) {
        int res;
        if (category == 0) {
            res = R.string.share_images;
        } else if (category == 1) {
            res = R.string.share_videos;
        } else if (category == 2) {
            res = R.string.share_audios;
        } else {
            // getFileTypeCode 0 picks share_documents, and any other code picks share_zipped.
            res = (AppUtils.getFileTypeCode(media.getMimeType()) == 0) ? R.string.share_documents : R.string.share_zipped;
        }
        String str = getString(res);
        Intrinsics.checkNotNullExpressionValue(str, "getString(\n            w\u2026}\n            }\n        )");
        return str;
    }


    @Override
    public void onBackPressed() {
        ActivityRecentFavoritesBinding b = getBinding();
        Boolean visible = b.toolbar.passwordVisible;
        Intrinsics.checkNotNull(visible);
        // With search open, a first back press only closes it and clears the query through
        // toggleSearch; the next press leaves the screen.
        if (visible) {
            b.toolbar.setPasswordVisible(false);
            toggleSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClickAction1(Action action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Nothing happens unless validateClick returns true; the sheet is dismissed before the
        // coroutine starts.
        if (validateClick()) {
            AppCompatDialog appCompatDialog = this.bottomSheetDialog;
            if (appCompatDialog != null) {
                appCompatDialog.dismiss();
            }
            MediaViewModel viewModel = getViewModel();
            Media media = action.getMedia();
            Intrinsics.checkNotNull(media);
            // Runs in viewModelScope, so the removal goes on after this activity is destroyed and
            // stops only when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RemoveFromFavoriteKt.removeFromFavorite(viewModel, media, continuation));
        }
    }

    @Override
    public void onClickAction2(Action action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (validateClick()) {
            AppCompatDialog appCompatDialog = this.bottomSheetDialog;
            if (appCompatDialog != null) {
                appCompatDialog.dismiss();
            }
            showActionDialog(2, action);
        }
    }

    @Override
    public void onClickAction3(Action action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (validateClick()) {
            AppCompatDialog appCompatDialog = this.bottomSheetDialog;
            if (appCompatDialog != null) {
                appCompatDialog.dismiss();
            }
            showActionDialog(1, action);
        }
    }

    @Override
    public void onClickAction4(Action action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (validateClick()) {
            AppCompatDialog appCompatDialog = this.bottomSheetDialog;
            if (appCompatDialog != null) {
                appCompatDialog.dismiss();
            }
            // Trash mode asks for dialog type 4; every other list asks for type 0.
            int i = getViewModel().isSelectionMode ? 4 : 0;
            showActionDialog(i, action);
        }
    }

    @Override
    public void onClickAction5(Action action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (validateClick()) {
            AppCompatDialog appCompatDialog = this.bottomSheetDialog;
            if (appCompatDialog != null) {
                appCompatDialog.dismiss();
            }
            // Trash mode removes the item from trash in the view-model scope and returns; the
            // other lists share the item instead.
            if (getViewModel().isSelectionMode) {
                MediaViewModel viewModel = getViewModel();
                Media singleton = action.getMedia();
                Intrinsics.checkNotNull(singleton);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RemoveFromTrashKt.removeFromTrash(viewModel, singleton, continuation));
                return;
            }
            Media singleton = action.getMedia();
            Intrinsics.checkNotNull(singleton);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, singleton.getUri());
            ContentResolver contentResolver = getContentResolver();
            // The content URI goes in EXTRA_STREAM with a type from the ContentResolver, or null
            // when there is no resolver.
            intent.setType(contentResolver == null ? null : contentResolver.getType(singleton.getUri()));
            try {
                // The chooser title follows the mime category; e.g. category 1 gives share_videos.
                Intent chooser = Intent.createChooser(intent, getShareChooserTitle(AppUtils.getMimeTypeCategory(singleton.getMimeType()), singleton));
                startActivity(chooser);
                return;
            } catch (ActivityNotFoundException e) {
                String string = getString(R.string.warning_no_app_found);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.warning_no_app_found)");
                ToastUtils.showToast(this, string);
                return;
            } catch (RuntimeException e2) {
                ToastUtils.showToast(this, String.valueOf(e2.getMessage()));
                return;
            } catch (Exception e3) {
                ToastUtils.showToast(this, String.valueOf(e3.getMessage()));
            }
        }
    }

    @Override
    public void onClickAction6(Action action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (validateClick()) {
            AppCompatDialog appCompatDialog = this.bottomSheetDialog;
            if (appCompatDialog != null) {
                appCompatDialog.dismiss();
            }
            // Outside trash mode this action only dismisses the sheet.
            if (getViewModel().isSelectionMode) {
                showActionDialog(2, action);
            }
        }
    }

    @Override
    public void onClickCancel() {
        DialogFragment dialogFragment = this.actionDialog;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    @Override
    public void onClickDeleteRename(
            boolean positive,
            Action action,
            boolean isMultiSelection,
            String newName
    ) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(newName, "newName");
        DialogFragment dialogFragment = this.actionDialog;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        // Only a positive answer in trash mode deletes; newName and isMultiSelection are not read,
        // and any other answer just closes the dialog.
        if (positive && getViewModel().isSelectionMode) {
            Media singleton = action.getMedia();
            Intrinsics.checkNotNull(singleton);
            BaseViewModel baseViewModel = (BaseViewModel) this.baseViewModelLazy.getValue();
            List singletonMediaList = CollectionsKt.listOf(singleton);
            ActivityResultLauncher<IntentSenderRequest> launcher = this.deleteRequestLauncher;
            String mimeType = singleton.getMimeType();
            int category = AppUtils.getMimeTypeCategory(mimeType);
            // Maps the mime category to a delete type: 0 to 1, 1 to 2, 2 to 3, otherwise
            // getFileTypeCode 0 to 4 and any other code to 5; e.g. category 2 gives 3.
            int type = category != 0 ? category != 1 ? category != 2 ? ((AppUtils.getFileTypeCode(mimeType) == 0) ? 4 : 5) : 3 : 2 : 1;
            // The file is deleted through BaseViewModel with the launcher, and then MediaViewModel
            // removes the item from the database.
            baseViewModel.deleteMedia(singletonMediaList, launcher, type);
            MediaViewModel viewModel = getViewModel();
            List singletonList = CollectionsKt.listOf(singleton);
            viewModel.removeFromDatabase(singletonList);
            new Handler(Looper.getMainLooper()).postDelayed(
                    // The runnable redraws the rows once the dialog
                    // has gone (the row itself leaves with the trash list's next update).
                    () -> getAdapter().notifyDataSetChanged(),
                    200L
            );
        }
    }

    public final void updateMediaList(List<Media> media) {
        RecentMediaAdapter adapter;
        // A null list leaves the adapter untouched but still counts as nothing to show.
        if (media != null) {
            adapter = getAdapter();
            adapter.submitList(media);
            adapter = getAdapter();
            adapter.setMediaList(media);
        }

        ActivityRecentFavoritesBinding b = getBinding();
        b.setIsEmpty(false);
        // Here isLoading means empty; e.g. an empty list sets it to true, so updateEmptyImage
        // shows the active list's placeholder, and isEmpty is cleared on every call.
        b.setIsLoading(media == null || media.isEmpty());
        updateEmptyImage();

    }

    public final void showActionDialog(int type, Action action) {
        // Not cancelable, so back presses and outside taps leave it open; only onClickCancel or
        // onClickDeleteRename dismiss it through actionDialog.
        ActionDialogFragment dialogFragment = new ActionDialogFragment(type, action, true, this);
        this.actionDialog = dialogFragment;
        dialogFragment.setCancelable(false);
        dialogFragment = this.actionDialog;
        if (dialogFragment != null) {
            dialogFragment.show(getSupportFragmentManager(), "ActionDialog");
        }
    }


}
