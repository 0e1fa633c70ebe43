// Stands in for an accessibility node: androidx.core's AccessibilityNodeInfoCompat.
package accessibility

typealias NodeInfo = androidx.core.view.accessibility.AccessibilityNodeInfoCompat
