/*
 * Moves a list of media items into trash through the repository's DAO. Each item's row is deleted
 * by id and the item is re-inserted with trashed set, favorite and recent cleared and a new
 * timestamp. The work runs as a suspend lambda that never suspends. invoke and create each build a
 * new instance over the same list and repository, and invoke runs it at once.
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

@DebugMetadata(c = "com.file.explorer.file.manager.androidapp.roomDb.repositries.MediaRepository$addTrashed$2", f = "MediaRepository.kt", l = {}, m = "invokeSuspend")
public final class AddTrashedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object receiver, Object completion) {
        Continuation continuation=(Continuation) completion;
        AddTrashedCoroutine addTrashedCoroutine=new AddTrashedCoroutine(mediaList,repository,continuation);
        Unit unit=Unit.INSTANCE;
        addTrashedCoroutine.invokeSuspend(unit);
        return unit;
    }
    // The caller's list, held as given; invokeSuspend changes its Media objects in place.
    public final List<Media> mediaList;

    @Override
    public final Object invokeSuspend( Object result) {
        ResultKt.throwOnFailure(result);
        // Items are handled one at a time with no batching: an empty list writes nothing, and if a
        // DAO call throws, the remaining items are not processed.
        for (Media media : this.mediaList) {
            // The old row is removed first so the item is then stored only in the trashed form set
            // up below.
            this.repository.getDao().deleteById(media.getId());
            media.setTrashed(true);
            // The stored copy no longer carries the favorite or recent flag, and dateAdded becomes
            // the moment of trashing in epoch milliseconds.
            media.setFavorite(false);
            media.setRecent(false);
            media.setDateAdded(String.valueOf(System.currentTimeMillis()));
            this.repository.getDao().insert(media);
        }
        return Unit.INSTANCE;
    }

    public AddTrashedCoroutine( List<Media> list, MediaRepository repository, Continuation<? super AddTrashedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.mediaList = list;
        this.repository = repository;
    }
    public final MediaRepository repository;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        AddTrashedCoroutine addTrashedCoroutine=new AddTrashedCoroutine(mediaList,repository,(Continuation) continuation);
        return (Continuation) addTrashedCoroutine;

    }
}
