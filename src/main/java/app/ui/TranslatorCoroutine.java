package app.ui;

import android.util.Log;
import android.view.View;

import com.melvinor.kamuskorea.activity.ActivityTranslate;

import org.json.JSONArray;
import org.json.JSONException;

import app.databinding.ActivityTranslateBinding;
import app.ui2.Translator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Sends the input text to the transliteration service and takes the Latin reading out of its JSON
 * answer, then on the main thread shows it and hides the loading view. An empty answer shows
 * nothing.
 */
public final class TranslatorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Translator translator;
    public final ActivityTranslate activity;

    public TranslatorCoroutine(final Translator translator, final ActivityTranslate activity, final Continuation completion) {
        super(2, completion);
        this.translator = translator;
        this.activity = activity;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new TranslatorCoroutine(this.translator, this.activity, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((TranslatorCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final ActivityTranslateBinding binding = this.activity.binding;
        final String answer = this.translator.transliterate(binding.input.getText().toString());
        String reading = "";
        try {
            if (!answer.isEmpty()) {
                // The answer is an array with one object per text, for example [{"text":"abc","script":"Latn"}].
                reading = new JSONArray(answer).getJSONObject(0).getString("text");
            }
        } catch (JSONException e) {
            Log.e("TR", answer + " " + e.toString());
        }
        final String text = reading;
        this.activity.runOnUiThread(() -> {
            if (!text.isEmpty()) {
                binding.reading.setText(text);
            }
            binding.loadingView.setVisibility(View.GONE);
        });
        return Unit.INSTANCE;
    }
}
