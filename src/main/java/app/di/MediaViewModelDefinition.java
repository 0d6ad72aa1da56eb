/*
 * Koin definition that builds a new MediaViewModel on each request around the MediaRepository
 * single; unlike the other MediaRepository users here, it takes no Application.
 */
package app.di;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import app.mediarepo.MediaRepository;
import app.ui.recentfavorites.MediaViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;

/**
 * Builds a MediaViewModel, which is registered under that class.
 */
public final class MediaViewModelDefinition extends Lambda implements Function2 {
    /**
     * Stateless instance, shared by every request.
     */
    public static final MediaViewModelDefinition INSTANCE = new MediaViewModelDefinition();

    public MediaViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolving MediaRepository may create it for the first time, through
        // MediaRepositoryDefinition.
        return new MediaViewModel((MediaRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null));
    }
}
