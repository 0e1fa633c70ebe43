// Stands in for an ad the ads SDK hands to its callbacks.
package com.google.android.gms.internal.ads

open class t5_2
