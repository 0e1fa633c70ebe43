/*
 * A hand-built coroutine body. create copies chat and text into a fresh instance bound to the new
 * continuation, invoke runs that instance at once, and invokeSuspend does all the work without
 * suspending. The HTTP call is a blocking OkHttp execute, so the body has to start on a background
 * dispatcher, as ActivityChat's IO launch does. Parsing happens in a second coroutine on the main
 * dispatcher.
 */
package app.ui;

import android.content.SharedPreferences;

import com.melvinor.kamuskorea.activity.ActivityChat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Fetches the translation page for text (Indonesian to Korean, or the reverse when the chat is
 * reversed), then hands the page, or "EE" when the request failed, to ParseChatResultCoroutine on
 * the main thread.
 */
public final class ChatRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityChat chat;
    public final String text;

    public ChatRequestCoroutine(final ActivityChat chat, final String text, final Continuation completion) {
        super(2, completion);
        this.chat = chat;
        this.text = text;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new ChatRequestCoroutine(this.chat, this.text, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((ChatRequestCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows when resumed with a failure result; otherwise the argument is unused.
        ResultKt.throwOnFailure(o);
        String html;
        try {
            // Reads the default preferences file by its usual name, so a stored chatUrl replaces
            // the default base URL.
            final SharedPreferences preferences = chat.getSharedPreferences(chat.getPackageName() + "_preferences", 0);
            final HttpUrl url = HttpUrl.get(preferences.getString("chatUrl", "https://translate.google.com")).newBuilder()
                    .addPathSegment("m")
                    .addQueryParameter("sl", chat.isReversed ? "ko" : "id")
                    .addQueryParameter("tl", chat.isReversed ? "id" : "ko")
                    .addQueryParameter("q", text)
                    .build();
            // A malformed base URL, a network error or a missing body all throw and land in the
            // catch below.
            html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        } catch (Exception e) {
            // "EE" marks the failure for the parsing step instead of carrying the exception.
            html = "EE";
        }
        // A fresh main-dispatcher scope, so the parser can touch views on the UI thread.
        final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // Passing null as the completion gives the parser no continuation to resume.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ParseChatResultCoroutine(chat, html, null));
        return Unit.INSTANCE;
    }
}
