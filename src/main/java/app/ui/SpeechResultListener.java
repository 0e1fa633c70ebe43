/*
 * Activity-result callback that takes the first speech recognition result and sends it as a chat
 * request. On RESULT_OK, with a results list in the returned Intent, it stores the first string in
 * chat.inputText and launches ChatRequestCoroutine on a new IO-dispatcher scope. A cancelled
 * result, a missing Intent or a missing list each end the call with no change. Both branch values
 * run the same code.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.melvinor.kamuskorea.activity.ActivityChat;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SpeechResultListener implements ActivityResultCallback {
    public final ActivityChat chat;
    public final int branch;

    @Override
    public final void onActivityResult(Object result) {
        switch (branch) {
            case 0: {
                final ActivityResult activityResult = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(chat, "this$0");
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    final Intent data = activityResult.getData();
                    ArrayList stringArrayListExtra;
                    if (data != null) {
                        // This key is the value of RecognizerIntent.EXTRA_RESULTS, which holds the
                        // recognized phrases as strings.
                        stringArrayListExtra = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                    } else {
                        stringArrayListExtra = null;
                    }
                    if (stringArrayListExtra != null) {
                        // An empty list makes get(0) throw IndexOutOfBoundsException, which
                        // nothing here catches.
                        final Object first = stringArrayListExtra.get(0);
                        Intrinsics.checkNotNullExpressionValue(first, "data[0]");
                        // inputText is set before the launch, so the request is built from the
                        // same text the activity now holds.
                        String text = chat.inputText = (String) first;
                        // Each result gets its own new scope on the IO dispatcher, with no parent
                        // job tying the request to the activity.
                        final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                        // The null completion is never used to resume; launch creates the running
                        // copy through create, with its own continuation.
                        final ChatRequestCoroutine request = new ChatRequestCoroutine(chat, text, (Continuation)null);
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, request);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                final ActivityResult activityResult = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(chat, "this$0");
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    final Intent data = activityResult.getData();
                    ArrayList stringArrayListExtra;
                    if (data != null) {
                        stringArrayListExtra = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                    } else {
                        stringArrayListExtra = null;
                    }
                    // Same checks as branch 0: a null list returns quietly, and an empty one
                    // throws at get(0).
                    if (stringArrayListExtra != null) {
                        final Object first = stringArrayListExtra.get(0);
                        Intrinsics.checkNotNullExpressionValue(first, "data[0]");
                        String text = chat.inputText = (String) first;
                        final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                        final ChatRequestCoroutine request = new ChatRequestCoroutine(chat, text, (Continuation)null);
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, request);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    public SpeechResultListener(ActivityChat chat, int branch) {
        this.branch = branch;
        this.chat = chat;
    }
}
