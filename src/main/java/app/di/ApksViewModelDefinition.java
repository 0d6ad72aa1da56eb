/*
 * Koin definition that builds a new ApksViewModel on each request, taking the Application and the
 * shared MediaRepository from the scope that resolves it.
 */
package app.di;

import android.app.Application;

import app.apks.ApksViewModel;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import app.mediarepo.MediaRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;

/**
 * Builds an ApksViewModel for the view model factory registered in AppModules.
 */
public final class ApksViewModelDefinition extends Lambda implements Function2 {
    public static final ApksViewModelDefinition INSTANCE = new ApksViewModelDefinition();

    public ApksViewModelDefinition() {
        // Arity two matches Function2: the resolving scope comes first, then the definition
        // parameters.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each get uses a null qualifier and no parameters, so it picks the unnamed definition for
        // that class and throws if none is registered.
        return new ApksViewModel((Application) viewModel.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (MediaRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null));
    }
}
