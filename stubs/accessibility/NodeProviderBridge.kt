// Stands in for androidx.core's node provider bridge: the framework's provider asks the holder for nodes, focus and actions.
package accessibility

import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import app.tagged.TaggedHolder

open class NodeProviderBridge(private val holder: TaggedHolder) : AccessibilityNodeProvider() {
    override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo? =
        holder.getOptionalResult(virtualViewId)?.unwrap()

    override fun findFocus(focus: Int): AccessibilityNodeInfo? = holder.getOptionalValue(focus)?.unwrap()

    override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean =
        holder.onSessionAction(virtualViewId, action, arguments)
}
