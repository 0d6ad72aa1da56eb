/*
 * Settings block for Firebase Remote Config: it receives the settings builder and sets the minimum
 * fetch interval on it.
 */
package app.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoteConfigSettingsInit extends Lambda implements Function1 {
    public static final RemoteConfigSettingsInit INSTANCE = new RemoteConfigSettingsInit();

    public RemoteConfigSettingsInit() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        FirebaseRemoteConfigSettings.Builder receiver = (FirebaseRemoteConfigSettings.Builder) builder;
        Intrinsics.checkNotNullParameter(receiver, "$this$remoteConfigSettings");
        // 300 seconds, so fetches made within five minutes of the last successful one are answered
        // from the cache instead of the server.
        receiver.setMinimumFetchIntervalInSeconds(300L);
        // The builder is changed in place; Unit is returned only to satisfy Function1.
        return Unit.INSTANCE;
    }
}
