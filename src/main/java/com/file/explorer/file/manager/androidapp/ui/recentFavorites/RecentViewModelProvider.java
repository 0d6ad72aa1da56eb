/*
 * Lazy factory that resolves the MediaViewModel for one ViewModelStoreOwner through Koin's
 * getViewModel; RecentFavoritesActivity uses it for viewModelLazy.
 */
package com.file.explorer.file.manager.androidapp.ui.recentFavorites;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.recentfavorites.MediaViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class RecentViewModelProvider extends Lambda<MediaViewModel> implements Function0<MediaViewModel> {

    public final ViewModelStoreOwner owner;

    /**
     * The qualifier and function arguments are accepted but not stored; only the owner is kept.
     */
    public RecentViewModelProvider(ViewModelStoreOwner viewModelStoreOwner, Qualifier qualifier, Function0 function0) {
        super(0);
        this.owner = viewModelStoreOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final MediaViewModel invoke() {
        // Null qualifier and parameters request the default definition, and the owner's
        // ViewModelStore returns the same instance on later calls.
        return (MediaViewModel) ViewModelStoreOwnerExtKt.getViewModel(
                this.owner,
                Reflection.getOrCreateKotlinClass(MediaViewModel.class),
                null,
                null
        );
    }
}
