// Stands in for the measurement SDK's configuration loader: a content provider's key/value rows.
package com.google.android.gms.internal.measurement

import android.content.ContentResolver
import android.net.Uri

class j3_2(@JvmField val a: ContentResolver, @JvmField val b: Uri) {
    companion object {
        @JvmField val i = arrayOf("key", "value")
    }
}
