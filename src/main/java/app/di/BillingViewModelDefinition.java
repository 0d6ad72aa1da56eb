/*
 * Koin definition that builds a new BillingViewModel on each request from the Application and the
 * BillingRepository single, both resolved through the scope.
 */
package app.di;

import android.app.Application;

import app.billing.BillingRepository;
import app.billing.ui.BillingViewModel;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;

/**
 * Builds a BillingViewModel, which is registered under that class.
 */
public final class BillingViewModelDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so this one object serves every request.
     */
    public static final BillingViewModelDefinition INSTANCE = new BillingViewModelDefinition();

    public BillingViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The repository lookup returns the cached single, so every BillingViewModel shares one
        // BillingRepository; get throws if either type is unregistered.
        return new BillingViewModel((Application) viewModel.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (BillingRepository) viewModel.get(Reflection.getOrCreateKotlinClass(BillingRepository.class), null, null));
    }
}
