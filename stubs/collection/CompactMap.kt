// Stands in for the small map of the loaders: androidx.collection's ArrayMap.
package collection

typealias CompactMap<K, V> = androidx.collection.ArrayMap<K, V>
