package ir.dorravo.internal.init

/**
 * Common type of the SDK modules' object graphs (core, sentry, session, lifecycle, analytics).
 */
interface MetrixModuleComponent
