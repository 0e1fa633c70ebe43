// Stands in for a font provider's font entry: its weight and whether it is italic.
package provider

class FontItem(@JvmField val weight: Int, @JvmField val italic: Boolean)
