// Stands in for lifecycle's ViewModelInitializer: a ViewModel class and the initializer that makes it.
package viewmodel

import androidx.lifecycle.n0_2

class ModelInitializer(@JvmField val clazz: Class<*>, @JvmField val initializer: n0_2)
