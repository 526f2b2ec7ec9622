/*
 * environment() always returns PRODUCTION in this code.
 */
package ir.dorravo.internal

/**
 * Build environment of the SDK; DEVELOPMENT turns on full HTTP logging.
 */
enum class Environment {
    DEVELOPMENT,
    PRODUCTION
}

fun environment(): Environment = Environment.PRODUCTION
