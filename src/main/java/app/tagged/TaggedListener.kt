package app.tagged

import navbar.ItemSelectedListener

/**
 * The navigation bar's item listener; [obj] is what a selection works on (the navigation controller).
 */
class TaggedListener(@JvmField var obj: Any?, @JvmField var kind: Int) : ItemSelectedListener
