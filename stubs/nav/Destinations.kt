// Stands in for androidx.navigation's destinations: a graph of fragment and activity destinations.
package nav

import android.app.Activity
import androidx.fragment.app.Fragment

open class Destination(@JvmField val id: Int) {
    @JvmField var parent: NavGraph? = null
}

class NavGraph(id: Int, @JvmField val startId: Int) : Destination(id) {
    internal val nodes = LinkedHashMap<Int, Destination>()

    fun add(node: Destination): NavGraph {
        // Unlike NavGraph, this never throws for a parented node or the graph's id.
        node.parent = this
        nodes[node.id] = node
        return this
    }

    fun findNode(id: Int, searchParents: Boolean): Destination? =
        nodes[id] ?: if (searchParents) parent?.findNode(id, true) else null
}

class FragmentDestination(id: Int, @JvmField val fragmentClass: Class<out Fragment>) : Destination(id)

class ActivityDestination(id: Int, @JvmField val activityClass: Class<out Activity>) : Destination(id)
