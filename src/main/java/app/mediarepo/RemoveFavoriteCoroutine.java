/*
 * Deletes the favorite entry for one media item's id through the repository's DAO, as a suspend
 * lambda with no suspension points. Both invoke and invokeSuspend end in the same single
 * deleteFavorite call. create copies the lambda with the same repository and media onto a new
 * continuation.
 */
package app.mediarepo;

import com.file.explorer.file.manager.androidapp.models.Media;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


import kotlin.ResultKt;

@DebugMetadata(c = "com.file.explorer.file.manager.androidapp.roomDb.repositries.MediaRepository$removeFavorite$2", f = "MediaRepository.kt", l = {}, m = "invokeSuspend")
public final class RemoveFavoriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object receiver, Object completion) {
        // invoke does the work on this instance directly instead of building a copy;
        // throwOnFailure on Unit never throws, so the call reduces to one deleteFavorite.
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        repository.getDao().deleteFavorite(media.getId());
        return unit;
    }

    public final Media media;
    public final MediaRepository repository;

    @Override
    public final Object invokeSuspend(Object resultInstance) {
        ResultKt.throwOnFailure(resultInstance);
        // Only the id is read; the Media object is not modified, unlike the add operations, which
        // set flags on it.
        this.repository.getDao().deleteFavorite(this.media.getId());
        return Unit.INSTANCE;
    }


    // The arity 2 given to super matches the Function2 (receiver, continuation) shape.
    public RemoveFavoriteCoroutine( MediaRepository repository, Media media, Continuation<? super RemoveFavoriteCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.media = media;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        RemoveFavoriteCoroutine coroutine = new RemoveFavoriteCoroutine( this.repository, this.media, (Continuation) continuation);
        return (Continuation) coroutine;
    }
}
