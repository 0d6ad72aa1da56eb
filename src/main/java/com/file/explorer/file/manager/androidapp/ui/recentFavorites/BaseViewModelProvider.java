package com.file.explorer.file.manager.androidapp.ui.recentFavorites;

import androidx.lifecycle.ViewModelStoreOwner;

import com.file.explorer.file.manager.androidapp.ui.base.BaseViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.util.n_2;

/**
 * Same as RecentViewModelProvider, but for BaseViewModel; the qualifier and the function argument
 * are ignored here too.
 */
public final class BaseViewModelProvider extends Lambda implements Function0<BaseViewModel> {

    public final ViewModelStoreOwner owner;

    public BaseViewModelProvider(ViewModelStoreOwner viewModelStoreOwner, ya.a_2 qualifier, Function0 function0) {
        super(0);
        this.owner = viewModelStoreOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final BaseViewModel invoke() {
        return (BaseViewModel) n_2.c(
                this.owner,
                Reflection.getOrCreateKotlinClass(BaseViewModel.class),
                null,
                null
        );
    }
}
