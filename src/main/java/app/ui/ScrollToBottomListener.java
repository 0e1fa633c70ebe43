package app.ui;

import android.view.View;
import android.widget.ScrollView;

import com.melvinor.kamuskorea.activity.ActivityChat;
import com.google.android.gms.internal.ads.j40;

import kotlin.jvm.internal.Intrinsics;

/**
 * Scrolls the chat to the bottom after every layout change. Both branch values behave the same.
 */
public final class ScrollToBottomListener implements View.OnLayoutChangeListener {
    public final ActivityChat chat;
    public final int branch;
    
    @Override
    public final void onLayoutChange(
	    View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom
    ) {
        switch (branch) {
            case 0: {
                Intrinsics.checkNotNullParameter(chat, "this$0");
                j40 binding;
                if ((binding = chat.binding) != null) {
                    // 130 is View.FOCUS_DOWN
                    ((ScrollView) binding.o).fullScroll(130);
                    return;
                }
                // If a layout change happens before binding is set, execution fails here instead
                // of scrolling.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                Intrinsics.checkNotNullParameter(chat, "this$0");
                j40 binding;
                if ((binding = chat.binding) != null) {
                    // 130 is View.FOCUS_DOWN
                    ((ScrollView) binding.o).fullScroll(130);
                    return;
                }
                // Same as branch 0: a missing binding fails here.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    public ScrollToBottomListener(ActivityChat chat, int branch) {
        this.branch = branch;
        this.chat = chat;
    }
}
