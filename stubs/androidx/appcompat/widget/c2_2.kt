// Stands in for an appcompat widget callback type that the tagged holder is passed as; no member is called on it.
package androidx.appcompat.widget

interface c2_2
