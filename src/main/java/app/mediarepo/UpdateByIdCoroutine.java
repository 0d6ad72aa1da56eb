/*
 * Writes the current title, name, path, date and uri of one media item onto the stored row with
 * the same id, through the repository's DAO. It runs as a suspend lambda with no suspension
 * points. invoke copies it onto the given continuation and runs invokeSuspend at once, and create
 * makes the same copy.
 */
package app.mediarepo;

import com.file.explorer.file.manager.androidapp.models.Media;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


import kotlin.ResultKt;

@DebugMetadata(c = "com.file.explorer.file.manager.androidapp.roomDb.repositries.MediaRepository$updateById$2", f = "MediaRepository.kt", l = {}, m = "invokeSuspend")
public final class UpdateByIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object receiver, Object completion) {
        Continuation continuation=(Continuation) completion;
        UpdateByIdCoroutine updateByIdCoroutine=new UpdateByIdCoroutine(repository,media,continuation);
        Unit unit=Unit.INSTANCE;
        updateByIdCoroutine.invokeSuspend(unit);
        return unit;

    }
   public final Media media;

    @Override
    public final Object invokeSuspend(Object resultInstance) {
        ResultKt.throwOnFailure(resultInstance);
        // The values are read from the Media object when this runs, not when the lambda was built,
        // so any edits made in between are saved. The favorite, recent and trashed flags and
        // dateAdded are not among the arguments.
        this.repository.getDao().update(this.media.getId(), this.media.getTitle(), this.media.getName(), this.media.getPath(), this.media.getDate(), this.media.getUri());
        return Unit.INSTANCE;
    }

    public final MediaRepository repository;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        UpdateByIdCoroutine updateByIdCoroutine=new UpdateByIdCoroutine(repository,media,(Continuation) continuation);
        return (Continuation) updateByIdCoroutine;

    }

    // The arity 2 passed to super matches the Function2 (receiver, continuation) pair.
    public UpdateByIdCoroutine( MediaRepository repository, Media media, Continuation<? super UpdateByIdCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.media = media;
    }
}
