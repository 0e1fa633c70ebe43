package app.ui;

import android.widget.ScrollView;

import com.melvinor.kamuskorea.activity.ActivityChat;
import com.google.android.gms.internal.ads.j40;

import p4.z0_2;

/**
 * Takes the result text out of the fetched HTML, stores it on the activity and shows it in the
 * chat.
 */
public final class ParseChatResultCoroutine extends i8.f_2 implements n8.p_2 {
    public final String html;
    public final ActivityChat activity;

    public ParseChatResultCoroutine(final ActivityChat activity, final String html, final g8.e_2 completion) {
        super(completion);
		this.html = html;
		this.activity = activity;
    }

    @Override
	public final g8.e_2 a(final Object value, final g8.e_2 completion) {
        return new ParseChatResultCoroutine(this.activity, this.html, completion);
    }

    @Override
	public final Object e(final Object scope, final Object completion) {
        return ((ParseChatResultCoroutine)this.a((x8.l_2)scope, (g8.e_2)completion)).g(d8.h_2.a);
    }

    @Override
	public final Object g(final Object o) {
        z0_2.h(o);
        try {
            final String html = this.html;
            // The value "EE" is ignored, and nothing is shown.
            if (!k6.k_2.a(html, "EE")) {
                // Cut out the contents of the result container.
                String text = html.substring(v8.l_2.I(html, "<div class=\"result-container\">", 0, false, 6));
                k6.k_2.e(text, "this as java.lang.String).substring(startIndex)");
                text = text.substring(0, v8.l_2.I(text, "</div>", 0, false, 6));
                k6.k_2.e(text, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // The first cut starts at the opening tag, so that tag is removed here.
                text = v8.l_2.Q(text, "<div class=\"result-container\">", "");
                this.activity.getClass();
                this.activity.resultText = text;
                // The reversed flag only chooses which prepare method runs. The same text is shown
                // either way.
                if (this.activity.isReversed) {
                    this.activity.prepareReversedMessage();
                    this.activity.showMessage(this.activity.resultText);
                    final j40 binding = this.activity.binding;
                    if (binding != null) {
                        ((ScrollView)binding.o).fullScroll(130);
                        return d8.h_2.a;
                    }
                    // With no binding, the message has already been shown but the view does not
                    // scroll.
                    k6.k_2.s("binding");
                } else {
                    this.activity.prepareMessage();
                    this.activity.showMessage(this.activity.resultText);
                    final j40 binding = this.activity.binding;
                    if (binding != null) {
                        ((ScrollView)binding.o).fullScroll(130);
                        return d8.h_2.a;
                    }
                    k6.k_2.s("binding");
                }
                return d8.h_2.a;
            }
        }
        catch (Exception ex) {}
        return d8.h_2.a;
    }
}
