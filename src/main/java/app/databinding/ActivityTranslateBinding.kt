/*
 * Holds the translate screen's views, found once by id in the inflated activity_translate layout.
 * inflate passes each child to the constructor in declaration order, so ActivityTranslate and
 * TranslatorCoroutine read them as fields.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import com.melvinor.kamuskorea.R

/**
 * View binding of the translate screen.
 */
class ActivityTranslateBinding(
    val root: View,
    @JvmField val input: EditText,
    val button: Button,
    @JvmField val loadingView: View,
    @JvmField val reading: TextView,
    val listen: ImageButton
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityTranslateBinding {
            // No parent is given, so the root gets no container layout params until setContentView
            // attaches it.
            val root = inflater.inflate(R.layout.activity_translate, null, false)
            // edit_input becomes input and txt_reading becomes reading, matching the parameter
            // order.
            return ActivityTranslateBinding(
                root,
                root.findViewById(R.id.edit_input),
                root.findViewById(R.id.btn_translate),
                root.findViewById(R.id.loading_view),
                root.findViewById(R.id.txt_reading),
                root.findViewById(R.id.btn_listen)
            )
        }
    }
}
