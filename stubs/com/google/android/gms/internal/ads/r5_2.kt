// Stands in for the ads SDK's loaded-ad callback.
package com.google.android.gms.internal.ads

interface r5_2 {
    fun c(ad: t5_2)
}
