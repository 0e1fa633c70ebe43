/*
 * Feeds a list of VocabTranslation entries into a RecyclerView, one translate card per entry.
 * onCreateViewHolder inflates the list_translate layout into a LangViewHolder. onBindViewHolder
 * fills that holder from the entry at the bound position, turning each language code into a
 * display name through the stored context. The adapter keeps the list it was given rather than a
 * copy, so getItemCount follows that list's current size.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melvinor.kamuskorea.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.model.VocabTranslation;
import app.text.FirstStrongAlgorithm;

public final class TranslateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public final List<VocabTranslation> vocabList;
    public final FirstStrongAlgorithm callback;
    public final Context context;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself. viewType is
        // ignored, so every row uses the same layout and holder.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_translate, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026translate, parent, false)");
        return new LangViewHolder(inflate);
    }

    public TranslateAdapter(final ArrayList<VocabTranslation> list, final FirstStrongAlgorithm callback, final Context context) {
        // A null list throws here, before the adapter can be used.
        Intrinsics.checkNotNullParameter(list, "vocabList");
        this.vocabList = (List<VocabTranslation>)list;
        this.callback = callback;
        // The context supplies the language names in onBindViewHolder.
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.vocabList.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final LangViewHolder langViewHolder = (LangViewHolder)holder;
        String inputCode;
        // Only the exact code "id" maps to the Indonesian name; any other code, including null,
        // gets the Japanese name. For example, an inputCode of "ko" shows the Japanese label.
        if (Intrinsics.areEqual(this.vocabList.get(position).inputCode, "id")) {
            inputCode = this.context.getString(R.string.indonesian);
            Intrinsics.checkNotNullExpressionValue(inputCode, "{\n            mContext.g\u2026ing.indonesian)\n        }");
        }
        else {
            inputCode = this.context.getString(R.string.japanese);
            Intrinsics.checkNotNullExpressionValue(inputCode, "{\n            mContext.g\u2026tring.japanese)\n        }");
        }
        String outCode;
        if (Intrinsics.areEqual(this.vocabList.get(position).outCode, "id")) {
            outCode = this.context.getString(R.string.indonesian);
            Intrinsics.checkNotNullExpressionValue(outCode, "{\n            mContext.g\u2026ing.indonesian)\n        }");
        }
        else {
            outCode = this.context.getString(R.string.japanese);
            Intrinsics.checkNotNullExpressionValue(outCode, "{\n            mContext.g\u2026tring.japanese)\n        }");
        }
        langViewHolder.inputCode.setText((CharSequence)inputCode);
        langViewHolder.inputText.setText((CharSequence)this.vocabList.get(position).inputText);
        langViewHolder.outCode.setText((CharSequence)outCode);
        langViewHolder.outText.setText((CharSequence)this.vocabList.get(position).outText);
        langViewHolder.readText.setText((CharSequence)this.vocabList.get(position).readText);
        // A new listener is made on every bind and keeps this position. Kind 0 tells
        // ItemClickListener to treat the owner as a TranslateAdapter.
        langViewHolder.cardView.setOnClickListener(new ItemClickListener(this, position, 0));
    }
}
