package ir.dorravo.internal

import ir.dorravo.m.a_2

/**
 * The engine (platform flavor) the SDK runs under; part of the SDK version sent with each parcel.
 */
class EngineRegistry {
    var engine: a_2 = a_2.ANDROID

    fun sdkVersion(): String = "${engine.flavor}-${MetrixConfig.SDK_VERSION_NAME}"
}
