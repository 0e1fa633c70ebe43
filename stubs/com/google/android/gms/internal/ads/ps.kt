// Stands in for the ads SDK's ad receiver the loaded ad is handed on to.
package com.google.android.gms.internal.ads

interface ps {
    fun d(ad: t5_2)
}
