/*
 * Holds a mutable engine, ANDROID until it is set, and joins its flavor with the version name.
 */
package ir.dorravo.internal


/**
 * The engine (platform flavor) the SDK runs under; part of the SDK version sent with each parcel.
 */
class EngineRegistry {
    var engine: Engine = Engine.ANDROID

    fun sdkVersion(): String = "${engine.flavor}-${MetrixConfig.SDK_VERSION_NAME}"
}
