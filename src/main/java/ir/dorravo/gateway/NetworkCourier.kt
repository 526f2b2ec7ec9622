/*
 * Builds the gateway service once, from a fixed base URL and the given Moshi.
 */
package ir.dorravo.gateway

import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.network.ServiceGenerator

internal class NetworkCourier(
        moshi: MetrixMoshi
) {

    internal val service: GatewayApi =
            ServiceGenerator.createService("https://entry.dorravo.ir/", GatewayApi::class.java, moshi)

}
