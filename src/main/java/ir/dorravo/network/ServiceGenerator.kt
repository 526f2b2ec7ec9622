/*
 * Creates Retrofit services whose bodies are converted by adapters from MetrixMoshi. Requests
 * become UTF-8 JSON, and responses are parsed from the body stream.
 */
package ir.dorravo.network

import ir.dorravo.gateway.HttpClientProvider
import ir.dorravo.internal.MetrixMoshi
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Builds the SDK's Retrofit services: its own OkHttp client and JSON through [MetrixMoshi].
 */
internal object ServiceGenerator {

    private class MoshiConverterFactory(private val moshi: MetrixMoshi) : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *> {
            // The adapter is looked up once, when Retrofit asks for the converter, not once per
            // response. Each body is closed after reading, and a length of 0 gives null without
            // parsing. An unknown length, -1, is still parsed.
            val adapter = moshi.adapter<Any>(type)
            return Converter<ResponseBody, Any?> { body ->
                body.use {
                    if (it.contentLength() == 0L) null else adapter.fromJson(it.source())
                }
            }
        }

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody> {
            val adapter = moshi.adapter<Any>(type)
            return Converter<Any, RequestBody> { value ->
                val buffer = Buffer()
                // The value is written to an in-memory buffer first, and those bytes become the
                // body with the JSON media type.
                adapter.toJson(buffer, value)
                RequestBody.create(MediaType.get("application/json; charset=UTF-8"), buffer.readByteString())
            }
        }
    }

    /**
     * Retrofit rejects a base URL whose path does not end in "/".
     */
    fun <T> createService(baseUrl: String, service: Class<T>, moshi: MetrixMoshi): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(HttpClientProvider.createClient())
            .addConverterFactory(MoshiConverterFactory(moshi))
            .build()
            .create(service)
}
