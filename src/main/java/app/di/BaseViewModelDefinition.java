/*
 * Koin definition that builds a concrete BaseViewModel from the scope's Application; AppModules
 * registers it as a view model factory.
 */
package app.di;

import android.app.Application;

import com.file.explorer.file.manager.androidapp.ui.base.BaseViewModel;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;

public final class BaseViewModelDefinition extends Lambda implements Function2 {
    public static final BaseViewModelDefinition INSTANCE = new BaseViewModelDefinition();

    public BaseViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        // The receiver is the scope resolving the request; if the scope or the parameters object
        // is null, the checks below throw NullPointerException.
        Scope $receiver = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter($receiver, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Returns a new BaseViewModel on each call; the parameters object is checked but never
        // read.
        return new BaseViewModel((Application) $receiver.get(Reflection.getOrCreateKotlinClass(Application.class), null, null));
    }
}
