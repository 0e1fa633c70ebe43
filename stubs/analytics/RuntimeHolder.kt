// Stands in for the analytics runtime's component base: a component knows its runtime.
package analytics

open class RuntimeHolder(@JvmField val runtime: ServiceRuntime)
