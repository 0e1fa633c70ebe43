// Stands in for the Play services API failure: play-services-basement's ApiException (its Status holds the code).
package api

typealias ApiFailure = com.google.android.gms.common.api.ApiException
