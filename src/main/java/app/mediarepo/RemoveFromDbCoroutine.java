/*
 * Deletes every media item in a list from the database by id through the repository's DAO. It runs
 * as a suspend lambda without suspension points. invoke builds a new instance over the same list
 * and repository and runs invokeSuspend at once, and create makes the same copy for a new
 * continuation. Unlike the trash path, nothing is re-inserted, so the rows are simply gone.
 */
package app.mediarepo;

import com.file.explorer.file.manager.androidapp.models.Media;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


import kotlin.ResultKt;

@DebugMetadata(c = "com.file.explorer.file.manager.androidapp.roomDb.repositries.MediaRepository$removeFromDB$2", f = "MediaRepository.kt", l = {}, m = "invokeSuspend")
public final class RemoveFromDbCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object receiver, Object completion) {
        Continuation continuation=(Continuation) completion;
        RemoveFromDbCoroutine removeFromDbCoroutine=new RemoveFromDbCoroutine(mediaList,repository,continuation);
        Unit unit=Unit.INSTANCE;
        removeFromDbCoroutine.invokeSuspend(unit);
        return unit;
    }
    // Held as given by the caller; it is only iterated, and its Media objects are left unchanged.
    public final List<Media> mediaList;

    @Override
    public final Object invokeSuspend(Object resultInstance) {
        ResultKt.throwOnFailure(resultInstance);
        // One deleteById per element: an empty list issues no calls, and a duplicate id is simply
        // deleted again. If a call throws, later items are not reached.
        for (Media media : this.mediaList) {
            this.repository.getDao().deleteById(media.getId());
        }
        return Unit.INSTANCE;
    }

    // The list comes first in this constructor, unlike the single-item coroutines, which take the
    // repository first.
    public RemoveFromDbCoroutine( List<Media> list, MediaRepository repository, Continuation<? super RemoveFromDbCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.mediaList = list;
        this.repository = repository;
    }
    public final MediaRepository repository;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        RemoveFromDbCoroutine removeFromDbCoroutine=new RemoveFromDbCoroutine(mediaList,repository,(Continuation) continuation);
        return (Continuation) removeFromDbCoroutine;
    }
}
