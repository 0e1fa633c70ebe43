// Stands in for androidx.core's ViewCompat layout-direction and relative-padding calls.
package view

import android.view.View
import androidx.core.view.ViewCompat

object LayoutDirectionHelper {
    fun layoutDirection(view: View) = ViewCompat.getLayoutDirection(view)

    fun setPaddingRelative(view: View, start: Int, top: Int, end: Int, bottom: Int) =
        ViewCompat.setPaddingRelative(view, start, top, end, bottom)
}
