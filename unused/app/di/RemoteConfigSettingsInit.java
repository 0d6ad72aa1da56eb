package app.di;

import app.remoteconfig.RemoteConfigSettings;
import app.util.collections.Intrinsics;
import app.util.collections.KotlinLambda;
import app.util.core.Unit;
import app.util.functions.Function1;

/**
 * Sets up a remote config settings builder; INSTANCE lets every caller share one stateless lambda.
 */
public final class RemoteConfigSettingsInit extends KotlinLambda implements Function1 {
    public static final RemoteConfigSettingsInit INSTANCE = new RemoteConfigSettingsInit();

    public RemoteConfigSettingsInit() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        RemoteConfigSettings.Builder receiver = (RemoteConfigSettings.Builder) builder;
        Intrinsics.checkNotNullParameter(receiver, "$this$remoteConfigSettings");
        // Remote values are refetched at most every 300 seconds, which is five minutes.
        receiver.fetchIntervalSeconds = 300L;
        return Unit.INSTANCE;
    }
}
