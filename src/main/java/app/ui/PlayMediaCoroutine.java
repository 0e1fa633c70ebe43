/*
 * Coroutine body that starts a MediaPlayer read from a shared Ref holder when the body runs, not
 * when the object is built. invoke runs a fresh copy from create that shares the same holder.
 */
package app.ui;

import android.media.MediaPlayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts the player held in mediaPlayerHolder.element. That player must be set before this runs.
 */
public final class PlayMediaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * A shared reference, so the player can be assigned after construction, as long as it is set
     * before invokeSuspend runs.
     */
    public final Ref.ObjectRef mediaPlayerHolder;

    public PlayMediaCoroutine(final Ref.ObjectRef mediaPlayerHolder, final Continuation completion) {
        super(2, completion);
        this.mediaPlayerHolder = mediaPlayerHolder;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new PlayMediaCoroutine(this.mediaPlayerHolder, completion);
    }

    @Override
	public final Object invoke(final Object scope, final Object completion) {
        return ((PlayMediaCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
	public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        Object o2;
		// A null holder throws UninitializedPropertyAccessException naming mediaPlayer; the throw
		// null after it is never reached.
		if ((o2 = this.mediaPlayerHolder.element) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
            throw null;
        }
        ((MediaPlayer)o2).start();
        return Unit.INSTANCE;
    }
}
