// Stands in for androidx.navigation's NavController: fragment destinations replace each other in the host's container, activity destinations are started.
package nav

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import helpers.ResourceNames
import support.GraphSearch

class NavigationController(private val activity: FragmentActivity, private val containerId: Int, private val graph: NavGraph) {
    val context: Context get() = activity
    private val fragments = activity.supportFragmentManager
    private var current: Destination? = null
    // The destination whose fragment sits under every back stack entry.
    private var rootId: Int

    init {
        fragments.addOnBackStackChangedListener { current = shownDestination() ?: current }
        var shown = shownDestination()
        if (shown == null) {
            shown = GraphSearch.findStartDestination(graph) as FragmentDestination
            fragments.beginTransaction().replace(containerId, shown.fragmentClass, null).commitNow()
        }
        current = shown
        rootId = shown.id
    }

    fun graph() = graph

    fun currentDestination() = current

    fun navigateTo(id: Int, options: NavigationOptions) {
        // Unlike NavController, which resolves the root graph's own id to that graph, this lookup
        // only searches child nodes and parents, so navigating to the root graph's id throws here.
        var node = (current?.parent ?: graph).findNode(id, true) ?: throw IllegalArgumentException(
            "Navigation destination ${ResourceNames.nameOf(context, id)} is unknown to this NavigationController"
        )
        if (node is NavGraph) {
            node = GraphSearch.findStartDestination(node)
        }
        if (options.singleTop && current?.id == node.id) {
            return
        }
        if (node is ActivityDestination) {
            activity.startActivity(Intent(activity, node.activityClass))
            activity.overridePendingTransition(options.enterAnim, options.exitAnim)
            return
        }
        node as FragmentDestination
        var addToBackStack = true
        if (options.popUpTo == rootId) {
            fragments.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            addToBackStack = !options.popUpToInclusive
        } else if (options.popUpTo != -1) {
            // A destination that is not on the back stack pops nothing.
            fragments.popBackStack(
                options.popUpTo.toString(), if (options.popUpToInclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
            )
        }
        val transaction = fragments.beginTransaction().setReorderingAllowed(true)
            .setCustomAnimations(options.enterAnim, options.exitAnim, options.popEnterAnim, options.popExitAnim)
            .replace(containerId, node.fragmentClass, null)
        if (addToBackStack) {
            transaction.addToBackStack(node.id.toString())
        } else {
            rootId = node.id
        }
        transaction.commit()
        fragments.executePendingTransactions()
        current = node
    }

    private fun shownDestination(): FragmentDestination? {
        val fragment = fragments.findFragmentById(containerId) ?: return null
        return graph.nodes.values.firstOrNull { it is FragmentDestination && it.fragmentClass == fragment.javaClass }
            as FragmentDestination?
    }
}
