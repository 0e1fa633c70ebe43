/*
 * Layout-change listener that scrolls the chat activity's scroll view to the bottom whenever the
 * observed view is laid out again. Both branch values run identical code, so branch does not
 * change the behaviour.
 */
package app.ui;

import android.view.View;

import com.melvinor.kamuskorea.activity.ActivityChat;
import app.databinding.ActivityChatBinding;

import kotlin.jvm.internal.Intrinsics;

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
                ActivityChatBinding binding;
                // binding is read on every layout change, so the listener can be attached before
                // binding is set, as long as no layout happens first. If binding is still unset,
                // this throws.
                if ((binding = chat.binding) != null) {
                    // The layout coordinates are ignored; any change triggers a full scroll down.
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                Intrinsics.checkNotNullParameter(chat, "this$0");
                ActivityChatBinding binding;
                if ((binding = chat.binding) != null) {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                    return;
                }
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
