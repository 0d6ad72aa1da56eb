package app.di;

import app.inject.parameter.DefinitionParameters;
import app.inject.scope.Scope;
import app.state.MainViewModel;
import app.util.collections.Intrinsics;
import app.util.collections.KotlinLambda;
import app.util.functions.Function2;

/**
 * Builds a MainViewModel, which takes no dependencies.
 */
public final class StaticViewModelDefinition extends KotlinLambda implements Function2 {
    public static final StaticViewModelDefinition INSTANCE = new StaticViewModelDefinition();

    public StaticViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The scope and parameters are checked for null but not used; each call returns a new
        // instance.
        return new MainViewModel();
    }
}
