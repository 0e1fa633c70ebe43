/*
 * Looks up the three text lines and the card of one word row once, so WordAdapter can fill them on
 * every bind.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.sdk.R;

import kotlin.jvm.internal.Intrinsics;

public final class WordViewHolder extends RecyclerView.ViewHolder
{
    public final TextView line1;
    public final TextView line2;
    public final TextView line3;
    public final CardView cardView;

    public WordViewHolder(final View view) {
        super(view);
        // line1 and line3 take their ids from the imported R class, while line2 and card use the
        // app's own R. The row layout must hold views under these ids, and a missing one fails the
        // null check.
        final View viewById = view.findViewById(R.id.line1);
        Intrinsics.checkNotNullExpressionValue(viewById, "v.findViewById(R.id.line1)");
        this.line1 = (TextView)viewById;
        final View viewById2 = view.findViewById(com.melvinor.kamuskorea.R.id.line2);
        Intrinsics.checkNotNullExpressionValue(viewById2, "v.findViewById(R.id.line2)");
        this.line2 = (TextView)viewById2;
        final View viewById3 = view.findViewById(R.id.line3);
        Intrinsics.checkNotNullExpressionValue(viewById3, "v.findViewById(R.id.line3)");
        this.line3 = (TextView)viewById3;
        final View viewById4 = view.findViewById(com.melvinor.kamuskorea.R.id.card);
        Intrinsics.checkNotNullExpressionValue(viewById4, "v.findViewById(R.id.card)");
        this.cardView = (CardView)viewById4;
    }
}
