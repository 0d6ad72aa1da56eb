package com.file.explorer.file.manager.androidapp.ui.recentFavorites;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.recentfavorites.MediaViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.util.n_2;

/**
 * Lazily resolves MediaViewModel scoped to the given owner; the qualifier and the extra function
 * are accepted but ignored.
 */
public final class RecentViewModelProvider extends Lambda implements Function0<MediaViewModel> {

    public final ViewModelStoreOwner owner;

    public RecentViewModelProvider(ViewModelStoreOwner viewModelStoreOwner, ya.a_2 qualifier, Function0 function0) {
        super(0);
        this.owner = viewModelStoreOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final MediaViewModel invoke() {
        return (MediaViewModel) n_2.c(
                this.owner,
                Reflection.getOrCreateKotlinClass(MediaViewModel.class),
                null,
                null
        );
    }
}
