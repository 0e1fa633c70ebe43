/*
 * Holds the six views of one translation row, found once in the constructor, so TranslateAdapter
 * can fill them on every bind without looking them up again.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvinor.kamuskorea.R;

import kotlin.jvm.internal.Intrinsics;

public final class LangViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Receives the input language's display name chosen by TranslateAdapter, not the raw code;
     * outCode does the same for the output side.
     */
    public final TextView inputCode;
    public final TextView inputText;
    public final TextView outCode;
    public final TextView outText;
    public final TextView readText;
    /**
     * The whole card is the tap target; TranslateAdapter gives it an ItemClickListener of kind 0
     * on each bind.
     */
    public final CardView cardView;

    public LangViewHolder(final View view) {
        super(view);
        // The view must contain all six ids. Each lookup is passed to Intrinsics before the cast,
        // and a view of the wrong type throws ClassCastException.
        final View viewById = view.findViewById(R.id.txt_lang_input);
        Intrinsics.checkNotNullExpressionValue(viewById, "v.findViewById(R.id.txt_lang_input)");
        this.inputText = (TextView)viewById;
        final View viewById2 = view.findViewById(R.id.txt_lang_input_code);
        Intrinsics.checkNotNullExpressionValue(viewById2, "v.findViewById(R.id.txt_lang_input_code)");
        this.inputCode = (TextView)viewById2;
        final View viewById3 = view.findViewById(R.id.txt_lang_out);
        Intrinsics.checkNotNullExpressionValue(viewById3, "v.findViewById(R.id.txt_lang_out)");
        this.outText = (TextView)viewById3;
        final View viewById4 = view.findViewById(R.id.txt_lang_out_code);
        Intrinsics.checkNotNullExpressionValue(viewById4, "v.findViewById(R.id.txt_lang_out_code)");
        this.outCode = (TextView)viewById4;
        final View viewById5 = view.findViewById(R.id.txt_lang_baca);
        Intrinsics.checkNotNullExpressionValue(viewById5, "v.findViewById(R.id.txt_lang_baca)");
        this.readText = (TextView)viewById5;
        final View viewById6 = view.findViewById(R.id.cardLang);
        Intrinsics.checkNotNullExpressionValue(viewById6, "v.findViewById(R.id.cardLang)");
        this.cardView = (CardView)viewById6;
    }
}
