/*
 * Reacts to a tap on a list card. kind picks the adapter type: 0 means TranslateAdapter and any
 * other value means WordAdapter. position is the row, fixed when the adapter binds it.
 */
package app.list;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener
{
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        // Casting owner throws ClassCastException when kind does not match the adapter. Both
        // branches call getClass on the adapter's listener or callback, so a null one throws
        // NullPointerException. The word branch then logs the position.
        switch (this.kind) {
            default: {
                final WordAdapter wordAdapter = (WordAdapter)owner;
                Intrinsics.checkNotNullParameter(wordAdapter, "this$0");
                wordAdapter.listener.getClass();
                Log.d("_KLIK", String.valueOf(this.position));
                return;
            }
            case 0: {
                final TranslateAdapter translateAdapter = (TranslateAdapter)owner;
                Intrinsics.checkNotNullParameter(translateAdapter, "this$0");
                translateAdapter.callback.getClass();
                return;
            }
        }
    }

    public ItemClickListener(final RecyclerView.Adapter owner, final int position, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }
}
