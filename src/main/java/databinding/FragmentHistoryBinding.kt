/*
 * Holds the history layout's root, list and empty-state views; inflate builds the layout and looks
 * up both children by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.melvinor.kamuskorea.R

/**
 * The views of fragment_history.
 */
class FragmentHistoryBinding(val root: LinearLayout, val list: RecyclerView, val layoutEmpty: LinearLayout) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHistoryBinding {
            // The cast throws ClassCastException unless the layout's root view is a LinearLayout.
            val root = inflater.inflate(R.layout.fragment_history, parent, attachToParent) as LinearLayout
            return FragmentHistoryBinding(root, root.findViewById(R.id.list), root.findViewById(R.id.layoutEmpty))
        }
    }
}
