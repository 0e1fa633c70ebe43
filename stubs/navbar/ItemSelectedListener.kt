// Stands in for material's item-selected listener of a navigation bar; the bar's callback reads what the listener holds.
package navbar

interface ItemSelectedListener
