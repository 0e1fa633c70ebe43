// Stands in for androidx.navigation's display name of an id: its resource name, else the number.
package helpers

import android.content.Context
import android.content.res.Resources

object ResourceNames {
    fun nameOf(context: Context, id: Int): String {
        if (id <= 0x00FFFFFF) {
            return id.toString()
        }
        return try {
            context.resources.getResourceName(id)
        } catch (e: Resources.NotFoundException) {
            id.toString()
        }
    }
}
