/*
 * Koin definition for the MediaRepository single. It returns the instance held in the static
 * MediaRepository.instance field and creates that instance on first use. The Application is taken
 * from the scope only to build that instance.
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

public final class MediaRepositoryDefinition extends Lambda implements Function2 {
    public static final MediaRepositoryDefinition INSTANCE = new MediaRepositoryDefinition();

    public MediaRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The companion object is the monitor that guards creation.
        MediaRepository.Companion lock = MediaRepository.companion;
        // The Application is resolved on every call, even when an instance already exists and the
        // Application goes unused.
        Application application = (Application) single.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
        MediaRepository repository;
        Intrinsics.checkNotNullParameter(application, "application");

        // Shared repository, created once under the companion's lock
        MediaRepository current = MediaRepository.instance;
        // Fast path: an existing instance is returned without taking the lock.
        if (current != null) {
            repository = current;
        } else {
            synchronized(lock){
                // The field is read again under the lock, so two threads that both saw null create
                // only one repository; the second thread finds the first one's instance.
                repository = MediaRepository.instance;
                if (repository == null) {
                    repository = new MediaRepository(application);
                    MediaRepository.instance = repository;
                }
            }

        }

        return repository;
    }
}
