/*
 * Three log severities, ordered INFO, WARN, ERROR, so ordinals rise with severity.
 */
package unnamed

enum class LogLevel { INFO, WARN, ERROR }
