/*
 * Holds the chat screen's views, each found once by id in the inflated activity_chat layout.
 * ActivityChat then reads them as fields. inflate builds the root and looks up every child in the
 * order the constructor takes them.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView

import com.melvinor.kamuskorea.R

/**
 * View binding of the chat screen: `scrollView` holds the message list.
 */
class ActivityChatBinding(
    val root: View,
    @JvmField val scrollView: ScrollView,
    val messages: LinearLayout,
    val input: EditText,
    val send: ImageButton,
    val mic: ImageButton,
    val direction: Button
) {
    /**
     * The only way to build a binding from a layout.
     */
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityChatBinding {
            // The root is inflated with no parent and is not attached, so setContentView adds it
            // later.
            val root = inflater.inflate(R.layout.activity_chat, null, false)
            // Arguments follow the constructor's order: scroll_chat becomes scrollView and
            // layout_messages becomes messages.
            return ActivityChatBinding(
                root,
                root.findViewById(R.id.scroll_chat),
                root.findViewById(R.id.layout_messages),
                root.findViewById(R.id.edit_message),
                root.findViewById(R.id.btn_send),
                root.findViewById(R.id.btn_mic),
                root.findViewById(R.id.btn_direction)
            )
        }
    }
}
