// Stands in for the ads SDK's query info callback; with no ad server, it only ever hears of failures.
package query

abstract class QueryCallback {
    abstract fun onFailure(error: String)
}
