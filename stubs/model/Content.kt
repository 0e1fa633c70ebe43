// Stands in for the content value its builder makes.
package model

data class Content(val content: String)
