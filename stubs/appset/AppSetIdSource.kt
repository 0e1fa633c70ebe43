// Stands in for Play services' app set ID source; its fallback client keeps one ID per app in the app's preferences.
package appset

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class AppSetIdSource(context: Context) {
    @JvmField val client = Client(context)

    class Client(context: Context) {
        private val preferences = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)

        fun getAppSetIdInfo(): Task<String> {
            val id = preferences.getString("app_set_id", null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString("app_set_id", it).apply() }
            return Tasks.forResult(id)
        }
    }
}
