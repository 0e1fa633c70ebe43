// Stands in for the injector's value factory: makes the value it provides.
package di

interface ValueFactory {
    fun get(): Any
}
