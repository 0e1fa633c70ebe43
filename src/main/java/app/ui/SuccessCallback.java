package app.ui;

import com.melvinor.kamuskorea.activity.ActivityTranslate;
import com.melvinor.kamuskorea.fragment.FragmentHome;
import com.melvinor.kamuskorea.fragment.FragmentSettings;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes a task's success result on to function. Every branch does the same forwarding and differs
 * only in which class constant it reads first.
 */
public final class SuccessCallback implements OnSuccessListener {
    public final Function1 function;
    public final int branch;

    @Override
	public final void onSuccess(final Object p0) {
        switch (branch) {
            case 0: {
                final int classInit = ActivityTranslate.CLASS_INIT;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
                return;
            }
            case 1: {
                final int classInit = ActivityTranslate.CLASS_INIT;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
                return;
            }
            case 2: {
                final int classInit = FragmentHome.CLASS_INIT;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
                return;
            }
            // Every branch value other than 0, 1 or 2 ends up here.
            default: {
                final int classInit = FragmentSettings.CLASS_INIT;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
            }
        }
    }

    public SuccessCallback(int branch, Function1 function) {
        this.branch = branch;
        this.function = function;
    }
}
