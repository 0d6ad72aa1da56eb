/*
 * Koin definition that builds a new VideosViewModel on each request from the Application and the
 * MediaRepository single resolved through the scope.
 */
package app.di;

import android.app.Application;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import app.mediarepo.MediaRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import viewmodel.videos.VideosViewModel;

/**
 * Builds a VideosViewModel, which is registered under that class.
 */
public final class VideosViewModelDefinition extends Lambda implements Function2 {
    /**
     * One stateless instance, referenced by AppModules.
     */
    public static final VideosViewModelDefinition INSTANCE = new VideosViewModelDefinition();

    public VideosViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups use a null qualifier and null parameters; MediaRepository comes from its
        // single, so it is shared with the other media view models, and get throws if either type
        // is unregistered.
        return new VideosViewModel((Application) viewModel.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (MediaRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null));
    }
}
