/*
 * OnSuccessListener adapter that lets a Kotlin one-argument function serve as a Play services task
 * success listener.
 */
package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes a task's success result on to function. Every branch does the same forwarding.
 */
public final class SuccessCallback implements OnSuccessListener {
    public final Function1 function;
    public final int branch;

    @Override
	public final void onSuccess(final Object p0) {
        switch (branch) {
            case 0: {
                // Throws before invoke if function is null.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // p0 is passed on uncast and the return value of invoke is discarded, so function
                // must accept the task's result type.
                function.invoke(p0);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(p0);
                return;
            }
            default: {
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
