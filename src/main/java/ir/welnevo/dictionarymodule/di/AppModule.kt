/*
 * Wires the dictionary graph: one Gson, one OkHttpClient whose interceptor adds headers to every
 * call, one Retrofit that reads replies as strings, and the ApiService and repository built from
 * them. The view model and GlideTools are factories, so each request makes a new one, and
 * GlideTools needs the Context that AppDictionary registers.
 */
package ir.welnevo.dictionarymodule.di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import ir.welnevo.dictionarymodule.data.api.ApiService
import ir.welnevo.dictionarymodule.data.repository.DictionaryRepository
import ir.welnevo.dictionarymodule.ui.viewmodel.DictionaryViewModel
import ir.welnevo.dictionarymodule.utils.build_config.BuildConfig
import ir.welnevo.dictionarymodule.utils.tools.GlideTools
import ir.welnevo.dictionarymodule.utils.type_converters.ToStringConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The dictionary module's graph; the Retrofit client is built on first use, after OptionDic.start
 * has stored the server url.
 */
val appModule = module {
    single<Gson> { GsonBuilder().create() }
    single {
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { interceptRequest(it) })
            .build()
    }
    // BASE_URL is read once, when this single is first built, and later changes to it do not reach
    // the cached instance. Retrofit requires the base url to end with '/'.
    single {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL)
            .client(get())
            .addConverterFactory(ToStringConverterFactory())
            .build()
    }
    single { get<Retrofit>().create(ApiService::class.java) }
    single { DictionaryRepository(get(), get()) }
    factory { DictionaryViewModel(get()) }
    factory { GlideTools(get<Context>()) }
}

/**
 * Every dictionary request names the app it comes from.
 */
fun interceptRequest(chain: Interceptor.Chain): Response {
    // APP_ID is read on every request, so it follows the latest OptionDic.start.
    val request = chain.request().newBuilder()
        .addHeader("app_id", BuildConfig.APP_ID)
        .addHeader("Accept", "application/json")
        .build()
    return chain.proceed(request)
}
