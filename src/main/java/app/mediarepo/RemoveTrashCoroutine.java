/*
 * Removes the trash entry for one media item's id through the repository's DAO, as a suspend
 * lambda that does not suspend. invoke copies this lambda with the same repository and media onto
 * the given continuation and runs invokeSuspend immediately. create builds the same copy for the
 * coroutine machinery.
 */
package app.mediarepo;

import com.file.explorer.file.manager.androidapp.models.Media;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


import kotlin.ResultKt;

@DebugMetadata(c = "com.file.explorer.file.manager.androidapp.roomDb.repositries.MediaRepository$removeTrash$2", f = "MediaRepository.kt", l = {}, m = "invokeSuspend")
public final class RemoveTrashCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object receiver, Object completion) {
        Continuation continuation=(Continuation) completion;
        RemoveTrashCoroutine removeTrashCoroutine=new RemoveTrashCoroutine(repository,media,continuation);
        Unit unit=Unit.INSTANCE;
        removeTrashCoroutine.invokeSuspend(unit);
        return unit;
    }
    public final Media media;

    @Override
    public final Object invokeSuspend(Object resultInstance) {
        ResultKt.throwOnFailure(resultInstance);
        // This calls deleteTrash rather than deleteById, and only the id is read, so the Media
        // object keeps its flags.
        this.repository.getDao().deleteTrash(this.media.getId());
        return Unit.INSTANCE;
    }


    // super receives arity 2 to fit the two-argument Function2 form used by invoke.
    public RemoveTrashCoroutine( MediaRepository repository, Media media, Continuation<? super RemoveTrashCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.media = media;
    }
    public final MediaRepository repository;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        RemoveTrashCoroutine removeTrashCoroutine=new RemoveTrashCoroutine(repository,media,(Continuation) continuation);
        return (Continuation) removeTrashCoroutine;

    }
}
