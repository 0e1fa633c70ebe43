// Stands in for Play services' connection callbacks: play-services-basement's BaseConnectionCallbacks.
package com.google.android.gms.common.api.internal

typealias e_2 = com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks
