package app.ui;

import android.content.Intent;

import com.melvinor.kamuskorea.activity.ActivityChat;

import java.util.ArrayList;

import p4.x0_2;

/**
 * Handles a speech recognition result. Both branch values run the same code.
 */
public final class SpeechResultListener implements androidx.activity.result.c_2 {
    public final ActivityChat chat;
    public final int branch;

    @Override
    public final void a(Object result) {
        switch (branch) {
            case 0: {
                final androidx.activity.result.b_2 activityResult = (androidx.activity.result.b_2) result;
                final int classInit = ActivityChat.CLASS_INIT;
                k6.k_2.f(chat, "this$0");
                // -1 is Activity.RESULT_OK
                if (activityResult.c == -1) {
                    final Intent data = activityResult.d;
                    ArrayList stringArrayListExtra;
                    if (data != null) {
                        // This is RecognizerIntent.EXTRA_RESULTS. Only its first entry is used.
                        stringArrayListExtra = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                    } else {
                        stringArrayListExtra = null;
                    }
                    if (stringArrayListExtra != null) {
                        // Only null is checked, so an empty list throws IndexOutOfBoundsException
                        // here.
                        final Object first = stringArrayListExtra.get(0);
                        k6.k_2.e(first, "data[0]");
                        // The text is stored on the activity before the request is launched with
                        // the same text.
                        String text = chat.inputText = (String) first;
                        final x8.l_2 scope = x0_2.a(x8.s_2.b);
                        final ChatRequestCoroutine request = new ChatRequestCoroutine(chat, text, (g8.e_2)null);
                        x0_2.f(scope, request);
                        return;
                    }
                    return;
                }
                // Any result code other than RESULT_OK leaves the chat unchanged.
                return;
            }
            default: {
                final androidx.activity.result.b_2 activityResult = (androidx.activity.result.b_2) result;
                final int classInit = ActivityChat.CLASS_INIT;
                k6.k_2.f(chat, "this$0");
                // -1 is Activity.RESULT_OK
                if (activityResult.c == -1) {
                    final Intent data = activityResult.d;
                    ArrayList stringArrayListExtra;
                    if (data != null) {
                        stringArrayListExtra = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                    } else {
                        stringArrayListExtra = null;
                    }
                    if (stringArrayListExtra != null) {
                        // Same as branch 0: an empty list throws here.
                        final Object first = stringArrayListExtra.get(0);
                        k6.k_2.e(first, "data[0]");
                        String text = chat.inputText = (String) first;
                        final x8.l_2 scope = x0_2.a(x8.s_2.b);
                        final ChatRequestCoroutine request = new ChatRequestCoroutine(chat, text, (g8.e_2)null);
                        x0_2.f(scope, request);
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
