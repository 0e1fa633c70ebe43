// Stands in for a Kotlin class reference: gives its Java class.
package reflect

class ClassRef(private val clazz: Class<*>) {
    fun jClass(): Class<*> = clazz
}
