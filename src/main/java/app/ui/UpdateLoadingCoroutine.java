package app.ui;

import com.melvinor.kamuskorea.activity.ActivityTranslate;

import app.databinding.ActivityTranslateBinding;
import app.ui2.Translator;
import p4.x0_2;
import p4.z0_2;

/**
 * Sets the loading view's visibility from stateHolder, then starts a new translation.
 */
public final class UpdateLoadingCoroutine extends i8.f_2 implements n8.p_2 {
    public final o8.k_2 stateHolder;
    public final ActivityTranslate activity;

    public UpdateLoadingCoroutine(final o8.k_2 stateHolder, final ActivityTranslate activity, final g8.e_2 completion) {
        super(completion);
        this.stateHolder = stateHolder;
        this.activity = activity;
    }

    @Override
	public final g8.e_2 a(final Object value, final g8.e_2 completion) {
        return new UpdateLoadingCoroutine(this.stateHolder, this.activity, completion);
    }

    @Override
	public final Object e(final Object scope, final Object completion) {
        return ((UpdateLoadingCoroutine)this.a((x8.l_2)scope, (g8.e_2)completion)).g(d8.h_2.a);
    }

    @Override
	public final Object g(final Object o) {
        z0_2.h(o);
        Object o2;
        // "0" hides the loading view (8 is View.GONE), anything else shows it (0 is View.VISIBLE).
        if (k6.k_2.a(this.stateHolder.c, "0")) {
            if ((o2 = this.activity.binding) == null) {
                k6.k_2.s("binding");
				throw null;
			}
			((ActivityTranslateBinding)o2).loadingView.setVisibility(8);
        } else {
            if ((o2 = this.activity.binding) == null) {
                k6.k_2.s("binding");
                throw null;
            }
            ((ActivityTranslateBinding)o2).loadingView.setVisibility(0);
        }
         
		// A new Translator is built on every run from the current source entries, whatever the
		// loading state is.
		o2 = new Translator(this.activity.getTranslationSource().getEntries(), activity);
        // The translation runs in a separate coroutine, and this one returns without waiting for
        // it.
        x0_2.f(x0_2.a(x8.s_2.b), new TranslatorCoroutine((Translator)o2, activity, null));
        return d8.h_2.a;
    }
}
