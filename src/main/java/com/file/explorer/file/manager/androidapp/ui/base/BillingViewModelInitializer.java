/*
 * Function object used as the lazy initializer in BaseActivity: when invoked, it asks Koin for a
 * BillingViewModel scoped to the given owner's view model store.
 */
package com.file.explorer.file.manager.androidapp.ui.base;

import androidx.lifecycle.ViewModelStoreOwner;

import app.billing.ui.BillingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class BillingViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public BillingViewModelInitializer(ViewModelStoreOwner viewModelStoreOwner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = viewModelStoreOwner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = this.owner;
        // The qualifier and parameters given to the constructor are not kept; null is passed for
        // both.
        return ViewModelStoreOwnerExtKt.getViewModel(viewModelStoreOwner, Reflection.getOrCreateKotlinClass(BillingViewModel.class), null, null);
    }
}
