// Stands in for the injector's instance provider (here: the application context).
package inject

interface InstanceSource {
    fun get(): Any
}
