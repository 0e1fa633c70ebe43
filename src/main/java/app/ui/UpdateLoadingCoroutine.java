/*
 * Coroutine body that sets the translate screen's loading view from a shared state value and then
 * starts a translation. After toggling loadingView, it builds a Translator from the activity's
 * translation source entries and launches TranslatorCoroutine on a new IO-dispatcher scope. invoke
 * runs a fresh copy from create that carries the same holder and activity.
 */
package app.ui;

import android.view.View;

import com.melvinor.kamuskorea.activity.ActivityTranslate;

import app.databinding.ActivityTranslateBinding;
import app.ui2.Translator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class UpdateLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read when the body runs, not at construction, so later writes to the holder are seen.
     */
    public final Ref.ObjectRef stateHolder;
    public final ActivityTranslate activity;

    public UpdateLoadingCoroutine(final Ref.ObjectRef stateHolder, final ActivityTranslate activity, final Continuation completion) {
        super(2, completion);
        this.stateHolder = stateHolder;
        this.activity = activity;
    }

    @Override
	public final Continuation create(final Object value, final Continuation completion) {
        return new UpdateLoadingCoroutine(this.stateHolder, this.activity, completion);
    }

    @Override
	public final Object invoke(final Object scope, final Object completion) {
        return ((UpdateLoadingCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
	public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        Object o2;
        // "0" hides the loading view, anything else shows it.
        if (Intrinsics.areEqual(this.stateHolder.element, "0")) {
            // If binding is unset, this throws, and the translation below is never launched.
            if ((o2 = this.activity.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			((ActivityTranslateBinding)o2).loadingView.setVisibility(View.GONE);
        } else {
            if ((o2 = this.activity.binding) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ActivityTranslateBinding)o2).loadingView.setVisibility(View.VISIBLE);
        }
         
		// Built only after the visibility change, from the entries returned by
		// getTranslationSource().
		o2 = new Translator(this.activity.getTranslationSource().getEntries(), activity);
        // launch does not wait: this body returns Unit right away while TranslatorCoroutine runs
        // on the IO dispatcher in a scope of its own.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TranslatorCoroutine((Translator)o2, activity, null));
        return Unit.INSTANCE;
    }
}
