// Stands in for androidx.core's font style extractor: reads a font entry's weight and italic flag.
package graphics

interface FontStyleSource {
    fun getItemCount(item: Any?): Int
    fun isItemSelected(item: Any?): Boolean
}
