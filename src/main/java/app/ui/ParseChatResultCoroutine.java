/*
 * Coroutine body that pulls the text of the first result-container div out of an HTML response and
 * shows it in the chat activity. invokeSuspend slices from the container's opening tag to the next
 * closing div, strips the opening tag and stores the text in activity.resultText. It then prepares
 * a message layout according to isReversed, shows the text and scrolls to the bottom. invoke
 * builds a fresh copy through create, carrying the same activity and html, and runs it at once.
 */
package app.ui;

import android.view.View;

import com.melvinor.kamuskorea.activity.ActivityChat;
import app.databinding.ActivityChatBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class ParseChatResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String html;
    public final ActivityChat activity;

    public ParseChatResultCoroutine(final ActivityChat activity, final String html, final Continuation completion) {
        super(2, completion);
		this.html = html;
		this.activity = activity;
    }

    @Override
	public final Continuation create(final Object value, final Continuation completion) {
        return new ParseChatResultCoroutine(this.activity, this.html, completion);
    }

    @Override
	public final Object invoke(final Object scope, final Object completion) {
        return ((ParseChatResultCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
	public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        // If either tag is missing, indexOf returns -1 and substring throws; the empty catch below
        // swallows that, and nothing is shown.
        try {
            final String html = this.html;
            // The literal EE skips parsing entirely, and the method returns with no change to the
            // activity.
            if (!Intrinsics.areEqual(html, "EE")) {
                // Cut out the contents of the result container.
                String text = html.substring(StringsKt.indexOf(html, "<div class=\"result-container\">", 0, false));
                Intrinsics.checkNotNullExpressionValue(text, "this as java.lang.String).substring(startIndex)");
                // Ends at the first closing div after the opening tag. For example, '<div
                // class="result-container">Hi</div>' leaves the opening tag followed by Hi, and
                // the replace below leaves just Hi.
                text = text.substring(0, StringsKt.indexOf(text, "</div>", 0, false));
                Intrinsics.checkNotNullExpressionValue(text, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                text = StringsKt.replace(text, "<div class=\"result-container\">", "", false);
                this.activity.getClass();
                this.activity.resultText = text;
                // isReversed only chooses which message layout is prepared; both paths then show
                // resultText and scroll down.
                if (this.activity.isReversed) {
                    this.activity.prepareReversedMessage();
                    this.activity.showMessage(this.activity.resultText);
                    final ActivityChatBinding binding = this.activity.binding;
                    if (binding != null) {
                        binding.scrollView.fullScroll(View.FOCUS_DOWN);
                        return Unit.INSTANCE;
                    }
                    // Reached only when binding is unset. The exception it throws is absorbed by
                    // the catch like any parsing error.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    this.activity.prepareMessage();
                    this.activity.showMessage(this.activity.resultText);
                    final ActivityChatBinding binding = this.activity.binding;
                    if (binding != null) {
                        binding.scrollView.fullScroll(View.FOCUS_DOWN);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                return Unit.INSTANCE;
            }
        }
        catch (Exception ex) {}
        return Unit.INSTANCE;
    }
}
