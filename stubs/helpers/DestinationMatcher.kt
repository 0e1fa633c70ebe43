// Stands in for androidx.navigation-ui's destination match: the destination or one of its parents has the id.
package helpers

import nav.Destination

object DestinationMatcher {
    fun matches(destination: Destination, id: Int): Boolean {
        var node: Destination? = destination
        while (node != null) {
            if (node.id == id) {
                return true
            }
            node = node.parent
        }
        return false
    }
}
