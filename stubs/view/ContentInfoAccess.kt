// Stands in for androidx.core's ContentInfoCompat view of a framework ContentInfo.
package view

import android.content.ClipData
import android.view.ContentInfo

interface ContentInfoAccess {
    fun getContentSource(): Int
    fun getContentInfo(): ContentInfo
    fun getContentFlags(): Int
    fun getClipData(): ClipData
}
