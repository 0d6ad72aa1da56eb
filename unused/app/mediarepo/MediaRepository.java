package app.mediarepo;

import android.app.Application;

import builders.CoroutineBuilders;

import com.file.explorer.file.manager.androidapp.models.Media;
import com.file.explorer.file.manager.androidapp.roomDb.HomeDatabase;

import app.media.dao.MediaDataSource;

import dispatch.DispatcherHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * Repository over the media DAO; each write runs on the shared dispatcher through a coroutine
 * class.
 */
public final class MediaRepository {
    public static final Companion companion = new Companion(null);
    public static volatile MediaRepository instance;
    public final Application application;
    /**
     * Deferred so the database is opened on first DAO access, not at construction.
     */
    public final Lazy dao;

    public MediaRepository(Application application) {
        this.application = application;
        dao = LazyKt.lazy(new DaoInitializer());
    }

    public final MediaDataSource getDao() {
        return (MediaDataSource)this.dao.getValue();
    }

    public final Object removeFavorite(Media media, Continuation<? super Unit> of) {
        // Runs the favorite deletion on DispatcherHolder.dispatcher and passes the caller's
        // continuation through.
        Object object = CoroutineBuilders.withContext(DispatcherHolder.dispatcher, new RemoveFavoriteCoroutine(this, media, null), of);
        // When the call suspends, the marker must go back to the caller so the coroutine resumes
        // later; otherwise the work is done.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }

    public final boolean isFavorite(long id) {
        // A favorite counts as present when the DAO lookup returns any row for the id.
        boolean found = this.getDao().findFavorite(id) != null;
        return found;
    }

    /**
     * Blocking lookup on the calling thread; true when a trash row exists for the id.
     */
    public final boolean isTrashed(long id) {
        boolean found = this.getDao().findTrash(id) != null;
        return found;
    }

    // Resolves the media DAO from the database on first use.
    class DaoInitializer extends Lambda implements Function0 {
        DaoInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return HomeDatabase.Companion.getDatabase(MediaRepository.this.application).mediaDao();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
