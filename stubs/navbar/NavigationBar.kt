// Stands in for the app's bottom navigation bar: a BottomNavigationView whose menu selection and window insets go through the tagged holder.
package navbar

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import app.tagged.TaggedHolder
import com.google.android.material.bottomnavigation.BottomNavigationView
import nav.InsetPadding
import shared.AppMenu
import view.WindowInsetsWrapper

class NavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BottomNavigationView(context, attrs) {
    var itemSelectedListener: ItemSelectedListener? = null

    init {
        val callback = TaggedHolder(this, 0)
        (menu as AppMenu).setCallback(callback)
        val initial = InsetPadding(ViewCompat.getPaddingStart(this), paddingTop, ViewCompat.getPaddingEnd(this), paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            callback.onApplyWindowInsets(view, WindowInsetsWrapper(insets), initial.copy()).insets
        }
    }
}
