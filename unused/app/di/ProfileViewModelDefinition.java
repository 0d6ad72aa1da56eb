package app.di;

import android.app.Application;

import app.inject.parameter.DefinitionParameters;
import app.inject.scope.Scope;
import app.profile.ProfileViewModel;
import app.util.collections.Intrinsics;
import app.util.collections.KotlinLambda;
import app.util.collections.Reflection;
import app.util.functions.Function2;

/**
 * Builds a ProfileViewModel for the view model factory registered in AppModules.
 */
public final class ProfileViewModelDefinition extends KotlinLambda implements Function2 {
    public static final ProfileViewModelDefinition INSTANCE = new ProfileViewModelDefinition();

    public ProfileViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the Application is resolved, with no qualifier; the definition parameters are
        // checked but never read.
        return new ProfileViewModel((Application) viewModel.get(Reflection.getOrCreateKotlinClass(Application.class), null, null));
    }
}
