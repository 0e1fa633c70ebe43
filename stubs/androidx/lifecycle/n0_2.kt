// Stands in for lifecycle's ViewModel initializer function, which the factory keeps per class.
package androidx.lifecycle

interface n0_2
