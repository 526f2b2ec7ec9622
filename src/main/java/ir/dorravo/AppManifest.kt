/*
 * Reads both values once, when built. Either may be null, and AuthenticationProvider turns a null
 * into an empty string.
 */
package ir.dorravo

import ir.dorravo.utils.common.ManifestReader

/**
 * The SDK settings the host app declares as <meta-data> in its manifest.
 */
class AppManifest(manifestReader: ManifestReader) {
    val appId: String? = manifestReader.readString("metrix_appId")
    val apiKey: String? = manifestReader.readString("metrix_apiKey")
}
