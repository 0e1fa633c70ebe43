// Stands in for the ads SDK's mediation adapter creator (there are no mediation adapters here).
package com.google.android.gms.internal.ads;

public final class gl {
}
