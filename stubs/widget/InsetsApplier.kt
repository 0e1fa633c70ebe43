// Stands in for material's window-insets listener that applies insets to a view's initial padding.
package widget

import android.view.View
import nav.InsetPadding
import view.WindowInsetsWrapper

interface InsetsApplier {
    fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper, padding: InsetPadding): WindowInsetsWrapper
}
