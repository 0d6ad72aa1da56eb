/*
 * Marks one media item as a favorite through the repository's DAO, as a Kotlin suspend lambda that
 * never actually suspends. invoke builds a new instance bound to the given continuation and runs
 * its invokeSuspend at once. create makes the same kind of copy for the coroutine machinery. Every
 * copy shares the repository and media fixed at construction, so an item that is already a
 * favorite is skipped and otherwise the passed Media is changed in place and inserted.
 */
package app.mediarepo;

import com.file.explorer.file.manager.androidapp.models.Media;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


import kotlin.ResultKt;

@DebugMetadata(c = "com.file.explorer.file.manager.androidapp.roomDb.repositries.MediaRepository$addFavorites$2", f = "MediaRepository.kt", l = {}, m = "invokeSuspend")
public final class AddFavoritesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object receiver, Object completion) {
        Continuation continuation=(Continuation) completion;
        AddFavoritesCoroutine addFavoritesCoroutine=new AddFavoritesCoroutine(repository,media,continuation);
        Unit unit=Unit.INSTANCE;
        addFavoritesCoroutine.invokeSuspend(unit);
        return unit;
    }
   public final Media media;

    @Override
    public final Object invokeSuspend(Object resultInstance) {
        // Rethrows if the resumed result holds a failure; the Unit passed from invoke never does,
        // so it returns normally.
        ResultKt.throwOnFailure(resultInstance);
        // A non-null lookup by id means a favorite row already exists, so nothing is written and a
        // repeated call inserts no second row.
        final boolean isFavorite = this.repository.getDao().findFavorite(this.media.getId()) != null;
        if (!isFavorite) {
            this.media.setFavorite(true);
            // The insert records the time as a decimal string of epoch milliseconds, and the flag
            // and time stay set on the caller's Media object.
            this.media.setDateAdded(String.valueOf(System.currentTimeMillis()));
            this.repository.getDao().insert(this.media);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        AddFavoritesCoroutine addFavoritesCoroutine=new AddFavoritesCoroutine(repository,media,(Continuation) continuation);
       return (Continuation) addFavoritesCoroutine;
    }

    // The arity 2 given to super matches the two-argument Function2 shape (receiver, continuation)
    // that invoke receives.
    public AddFavoritesCoroutine( MediaRepository repository, Media media, Continuation<? super AddFavoritesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.media = media;
    }
    public final MediaRepository repository;


}
