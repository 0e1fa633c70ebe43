// Stands in for androidx.navigation's start-destination search: follows the start of nested graphs.
package support

import nav.Destination
import nav.NavGraph

object GraphSearch {
    fun findStartDestination(graph: NavGraph): Destination {
        var node: Destination = graph
        while (node is NavGraph) {
            node = node.findNode(node.startId, false)!!
        }
        return node
    }
}
