package app.di;

import android.app.Application;

import app.files.FilesViewModel;
import app.inject.parameter.DefinitionParameters;
import app.inject.scope.Scope;
import app.mediarepo.MediaRepository;
import app.util.collections.Intrinsics;
import app.util.collections.KotlinLambda;
import app.util.collections.Reflection;
import app.util.functions.Function2;

/**
 * Builds a FilesViewModel for the view model factory registered in AppModules.
 */
public final class FileViewModelDefinition extends KotlinLambda implements Function2 {
    public static final FileViewModelDefinition INSTANCE = new FileViewModelDefinition();

    public FileViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The MediaRepository is resolved from the scope, so the view model gets the shared single
        // rather than a new repository.
        return new FilesViewModel((Application) viewModel.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (MediaRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null));
    }
}
