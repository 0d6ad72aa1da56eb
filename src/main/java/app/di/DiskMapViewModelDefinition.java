/*
 * Koin definition that builds a new DiskMapViewModel on each request and needs only the
 * Application from the resolving scope.
 */
package app.di;

import android.app.Application;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import app.diskmap.DiskMapViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;

/**
 * Builds a DiskMapViewModel for the view model factory registered in AppModules.
 */
public final class DiskMapViewModelDefinition extends Lambda implements Function2 {
    /**
     * Single stateless instance, referenced by AppModules.
     */
    public static final DiskMapViewModelDefinition INSTANCE = new DiskMapViewModelDefinition();

    public DiskMapViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // A null qualifier and null parameters select the default Application definition; get
        // throws if no Application is registered.
        return new DiskMapViewModel((Application) viewModel.get(Reflection.getOrCreateKotlinClass(Application.class), null, null));
    }
}
