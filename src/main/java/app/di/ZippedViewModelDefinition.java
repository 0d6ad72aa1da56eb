/*
 * Koin definition that builds a new ZippedViewModel for each request, giving it the Application
 * and the MediaRepository single from the resolving scope.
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
import app.zip.ZippedViewModel;

public final class ZippedViewModelDefinition extends Lambda implements Function2 {
    /**
     * Stateless singleton, used as the definition object.
     */
    public static final ZippedViewModelDefinition INSTANCE = new ZippedViewModelDefinition();

    public ZippedViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The Application is resolved first, then the MediaRepository; the repository is the
        // cached single, so it is the same object the other media view models receive.
        return new ZippedViewModel((Application) viewModel.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (MediaRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null));
    }
}
