/*
 * Koin definition behind the BillingRepository single: the container calls it when
 * BillingRepository is first requested and caches the result, which is built from the Application
 * in the scope.
 */
package app.di;

import android.app.Application;

import app.billing.BillingRepository;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;

public final class BillingRepositoryDefinition extends Lambda implements Function2 {
    public static final BillingRepositoryDefinition INSTANCE = new BillingRepositoryDefinition();

    public BillingRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the Application is needed; the object built here then reaches each BillingViewModel
        // through the scope.
        return new BillingRepository((Application) single.get(Reflection.getOrCreateKotlinClass(Application.class), null, null));
    }
}
