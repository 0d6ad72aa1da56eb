/*
 * Records one media item as recent through the repository's DAO, as a suspend lambda with no
 * suspension points. invoke copies this lambda onto the given continuation and runs invokeSuspend
 * straight away, and create builds the same copy. The repository and media set in the constructor
 * are shared by every copy. Unlike the favorite path, the item is written on every call after any
 * older recent row for its id is cleared.
 */
package app.mediarepo;

import com.file.explorer.file.manager.androidapp.models.Media;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


import kotlin.ResultKt;

@DebugMetadata(c = "com.file.explorer.file.manager.androidapp.roomDb.repositries.MediaRepository$addRecent$2", f = "MediaRepository.kt", l = {}, m = "invokeSuspend")
public final class AddRecentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object receiver, Object completion) {
        Continuation continuation=(Continuation) completion;
        AddRecentCoroutine addRecentCoroutine=new AddRecentCoroutine(repository,media,continuation);
        Unit unit=Unit.INSTANCE;
        addRecentCoroutine.invokeSuspend(unit);
        return unit;
    }

    // super receives arity 2, matching the (receiver, continuation) pair passed to invoke.
    public AddRecentCoroutine( MediaRepository repository, Media media, Continuation<? super AddRecentCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.media = media;
    }
    public final MediaRepository repository;

    public final Media media;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        AddRecentCoroutine addRecentCoroutine=new AddRecentCoroutine(repository,media,(Continuation) continuation);
        return (Continuation) addRecentCoroutine;
    }

    @Override
    public final Object invokeSuspend( Object result) {
        ResultKt.throwOnFailure(result);
        // An existing recent row for this id is deleted before the insert below, so this method
        // leaves the freshly timestamped row in its place rather than beside it.
        boolean isExisting = this.repository.getDao().findRecent(this.media.getId()) != null;
        if (isExisting) {
            this.repository.getDao().deleteRecent(this.media.getId());
        }
        // There is no skip branch: every call sets the flag and a new epoch-millisecond timestamp
        // on the caller's Media object and inserts it.
        this.media.setRecent(true);
        this.media.setDateAdded(String.valueOf(System.currentTimeMillis()));
        this.repository.getDao().insert(this.media);
        return Unit.INSTANCE;
    }
}
