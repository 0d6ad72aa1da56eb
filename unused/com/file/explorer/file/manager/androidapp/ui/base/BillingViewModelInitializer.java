package com.file.explorer.file.manager.androidapp.ui.base;

import androidx.lifecycle.ViewModelStoreOwner;

import billing.BillingViewModel;

import app.util.n_2;

import app.util.collections.l_2;
import app.util.collections.r_2;

/**
 * Lazy factory that resolves BillingViewModel scoped to the given owner's ViewModelStore;
 * qualifier and parameters are accepted but ignored.
 */
public final class BillingViewModelInitializer extends l_2 implements v9.a_2 {
    public final ViewModelStoreOwner owner;

    public BillingViewModelInitializer(ViewModelStoreOwner viewModelStoreOwner, ya.a_2 qualifier, v9.a_2 parameters) {
        super(0);
        this.owner = viewModelStoreOwner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = this.owner;
        // Called once by the lazy holder, so repeated getters share one instance per owner.
        return n_2.c(viewModelStoreOwner, r_2.a(BillingViewModel.class), null, null);
    }
}
