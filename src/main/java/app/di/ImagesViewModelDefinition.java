/*
 * Koin definition that builds a new ImagesViewModel on each request from the Application and the
 * MediaRepository single, each looked up in the resolving scope.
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
import viewmodel.images.ImagesViewModel;

/**
 * Builds an ImagesViewModel, which is registered under that class.
 */
public final class ImagesViewModelDefinition extends Lambda implements Function2 {
    /**
     * Stateless instance; AppModules uses this one object for the ImagesViewModel registration.
     */
    public static final ImagesViewModelDefinition INSTANCE = new ImagesViewModelDefinition();

    public ImagesViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        
        // Both arguments must be non-null; if one is null, the check throws NullPointerException
        // naming the Kotlin receiver or parameter.
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        
        // A null qualifier and null parameters pick the unnamed Application definition.
        Application application = (Application) viewModel.get(
            Reflection.getOrCreateKotlinClass(Application.class), 
            null, 
            null
        );
        
        // Returns the cached MediaRepository single, so this view model shares one repository
        // object with the other media view models.
        MediaRepository mediaRepository = (MediaRepository) viewModel.get(
            Reflection.getOrCreateKotlinClass(MediaRepository.class), 
            null, 
            null
        );
        
        // A new view model is built on each call; nothing here caches it.
        return new ImagesViewModel(application, mediaRepository);
    }
}
