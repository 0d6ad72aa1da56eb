package app.di;

import android.app.Application;

import com.file.explorer.file.manager.androidapp.ui.base.BaseViewModel;

import app.inject.parameter.DefinitionParameters;
import app.inject.scope.Scope;
import app.util.collections.Intrinsics;
import app.util.collections.KotlinLambda;
import app.util.collections.Reflection;
import app.util.functions.Function2;

/**
 * Builds a BaseViewModel for the view model factory registered in AppModules.
 */
public final class BaseViewModelDefinition extends KotlinLambda implements Function2 {
    public static final BaseViewModelDefinition INSTANCE = new BaseViewModelDefinition();

    public BaseViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope $receiver = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter($receiver, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the Application is resolved, with no qualifier; the definition parameters are
        // checked but never read.
        return new BaseViewModel((Application) $receiver.get(Reflection.getOrCreateKotlinClass(Application.class), null, null));
    }
}
