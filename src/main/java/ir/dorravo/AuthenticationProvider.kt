/*
 * Copies AppManifest's two values once and replaces null with an empty string, so the config fetch
 * and identification always get a non-null String.
 */
package ir.dorravo

/**
 * The credentials sent with each parcel; empty when the manifest declares none.
 */
class AuthenticationProvider(appManifest: AppManifest) {
    val appId: String = appManifest.appId ?: ""
    val apiKey: String = appManifest.apiKey ?: ""
}
