/*
 * Handles taps and long presses on a media row of RecentFavoritesActivity. A tap on media of mime
 * category 0, 1 or 2 opens it in the app through ToastUtils.openMedia; a tap on anything else
 * hands its content URI to an external ACTION_VIEW app. A long press builds the action bottom
 * sheet, picks its type from the activity's view-model flags, and stores the sheet on the activity
 * so its onClickAction callbacks can dismiss it.
 */
package com.file.explorer.file.manager.androidapp.ui.recentFavorites;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.models.Action;
import com.file.explorer.file.manager.androidapp.models.Media;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.ActionSheetUtils;

import app.util.ToastUtils;
import app.utils.AppUtils;

public final class MediaClickHandler extends Lambda implements Function2 {
    public final RecentFavoritesActivity activity;

    public MediaClickHandler(RecentFavoritesActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object media, Object result) {
        Media clickMedia = (Media) media;
        boolean isLongPress = (Boolean) result;
        Intrinsics.checkNotNullParameter(clickMedia, "clickMedia");
        // Default sheet type, which only the trash list keeps; see the long-press branch.
        int type = 12;
        if (!isLongPress) {
            RecentFavoritesActivity thisCtx = activity;
            Objects.requireNonNull(thisCtx);
            if (AppUtils.getMimeTypeCategory(clickMedia.getMimeType()) == 0 || AppUtils.getMimeTypeCategory(clickMedia.getMimeType()) == 1 || AppUtils.getMimeTypeCategory(clickMedia.getMimeType()) == 2) {
                Bundle data = new Bundle();
                data.putParcelable("extra.media", clickMedia);
                data.putBoolean("extra.recent.favorite", true);
                ToastUtils.openMedia(thisCtx, data);
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                ContentResolver contentResolver = thisCtx.getContentResolver();
                // The MIME type is looked up through the ContentResolver for the URI, not taken
                // from the Media object; a null resolver leaves the type null.
                intent.setDataAndType(clickMedia.getUri(), contentResolver != null ? contentResolver.getType(clickMedia.getUri()) : null);
                // The receiving app may read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    thisCtx.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    String string = thisCtx.getString(R.string.error_no_app_found);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_no_app_found)");
                    ToastUtils.showToast(thisCtx, string);
                } catch (Exception e2) {
                    ToastUtils.showToast(thisCtx, e2.toString());
                }
            }
        } else {
            RecentFavoritesActivity thisCtx = activity;
            // Flags come from onCreate: hasPendingChanges from extra.favorite, isSelectionMode
            // from extra.trash. Favorites is checked first and gives 11, a non-trash list gives
            // 13, and trash keeps 12; e.g. opened with only extra.trash true, the type stays 12.
            if (thisCtx.getViewModel().hasPendingChanges) {
                type = 11;
            } else if (!thisCtx.getViewModel().isSelectionMode) {
                type = 13;
            }
            Action action = new Action(null, clickMedia);
            LayoutInflater layoutInflater = thisCtx.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            View view = thisCtx.findViewById(android.R.id.content);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(android.R.id.content)");
            // The activity is passed as the listener, so the sheet's buttons call its
            // onClickAction methods; the returned dialog is kept so those methods can dismiss it.
            thisCtx.bottomSheetDialog = ActionSheetUtils.createSelectActionsSheet(
                    thisCtx,
                    type,
                    action,
                    layoutInflater,
                    (ViewGroup) view,
                    thisCtx
            );
            thisCtx.bottomSheetDialog.setDismissWithAnimation(true);
        }
        return Unit.INSTANCE;
    }
}
