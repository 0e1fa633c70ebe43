// Stands in for the ads SDK's ad format.
package ads

enum class AdKind { BANNER }
