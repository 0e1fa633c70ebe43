/*
 * Feeds a list of VocabWord entries into a RecyclerView as cards of three text lines. Each row is
 * inflated from list_items into a WordViewHolder. It is then bound by copying line1, line2 and
 * line3 of the entry at that position.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melvinor.kamuskorea.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.model.VocabWord;
import app.ui.ClickCallback;

public final class WordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public final List<VocabWord> vocabList;
    public final ClickCallback listener;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching, because RecyclerView attaches the row itself; viewType is
        // ignored.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_items, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026ist_items, parent, false)");
        return new WordViewHolder(inflate);
    }

    /**
     * The list must be non-null. It is kept as given, so later changes to it show in getItemCount.
     */
    public WordAdapter(final ArrayList<VocabWord> list, final ClickCallback listener) {
        Intrinsics.checkNotNullParameter(list, "vocabList");
        this.vocabList = (List<VocabWord>)list;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.vocabList.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final WordViewHolder wordViewHolder = (WordViewHolder)holder;
        wordViewHolder.line1.setText((CharSequence)this.vocabList.get(position).line1);
        wordViewHolder.line2.setText((CharSequence)this.vocabList.get(position).line2);
        wordViewHolder.line3.setText((CharSequence)this.vocabList.get(position).line3);
        // Kind 1 makes ItemClickListener treat the owner as a WordAdapter; the listener keeps the
        // position from this bind.
        wordViewHolder.cardView.setOnClickListener(new ItemClickListener(this, position, 1));
    }
}
