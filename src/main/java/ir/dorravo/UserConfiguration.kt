package ir.dorravo

/**
 * Settings of the host app's user for the SDK.
 */
class UserConfiguration
