// Stands in for material's relative padding: a view's start, top, end and bottom padding before insets.
package nav

data class InsetPadding(var start: Int, var top: Int, var end: Int, var bottom: Int)
