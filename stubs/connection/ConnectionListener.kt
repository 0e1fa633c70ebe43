// Stands in for a Play services client's connection listener: told when the client connects or is suspended.
package connection

interface ConnectionListener {
    fun onConnected2()
    fun onConnectionSuspended(cause: Int)
}
