// Stands in for androidx.navigation's NavOptions; this controller keeps no saved back stacks, so restoreState and saveState change nothing.
package nav

class NavigationOptions(
    val singleTop: Boolean, restoreState: Boolean, val popUpTo: Int, saveState: Boolean, val popUpToInclusive: Boolean,
    val enterAnim: Int, val exitAnim: Int, val popEnterAnim: Int, val popExitAnim: Int
)
