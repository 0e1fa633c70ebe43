// Stands in for the analytics config flags: each has a default the config may override.
package analytics

enum class ConfigFlags(val defaultValue: Long) {
    SESSION_PARAMS_EXPIRY(30 * 60 * 1000L)
}
