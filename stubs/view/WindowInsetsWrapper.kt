// Stands in for material's view of window insets: the system bars' insets of androidx.core's WindowInsetsCompat.
package view

import androidx.core.view.WindowInsetsCompat

class WindowInsetsWrapper(@JvmField val insets: WindowInsetsCompat) {
    fun bottomInset() = bars().bottom

    fun leftInset() = bars().left

    fun rightInset() = bars().right

    private fun bars() = insets.getInsets(WindowInsetsCompat.Type.systemBars())
}
