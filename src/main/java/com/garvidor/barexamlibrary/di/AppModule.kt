/*
 * Koin bindings for the quiz module. One shared chain of Gson, OkHttp client, Retrofit and
 * ApiService feeds a single QuizRepository. View models, tools, dialog managers and adapters are
 * created new on every request. Factories that call get<Context>() need an Android Context
 * registered in the Koin graph.
 */
package com.garvidor.barexamlibrary.di

import com.garvidor.barexamlibrary.data.api.ApiService
import com.garvidor.barexamlibrary.data.repository.quiz_repository.QuizRepository
import com.garvidor.barexamlibrary.ui.view.adapter.answer_list.AnswerAdapter
import com.garvidor.barexamlibrary.ui.viewmodel.QuizViewModel
import com.garvidor.barexamlibrary.utils.build_config.BuildConfig
import com.garvidor.barexamlibrary.utils.manager.DialogManager
import com.garvidor.barexamlibrary.utils.tools.HandelErrorTools
import com.garvidor.barexamlibrary.utils.tools.ThrowableTools
import com.garvidor.barexamlibrary.utils.tools.ToastTools
import android.content.Context
import com.garvidor.barexamlibrary.utils.tools.GlideTools
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The quiz module's graph. The Retrofit client is built on first use, after Option.start has
 * stored the server url in BuildConfig.
 */
val appModule = module {
    single<Gson> { GsonBuilder().create() }
    // Both timeouts are 60 seconds, and every request passes through interceptRequest before it is
    // sent.
    single {
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { interceptRequest(it) })
            .build()
    }
    // BASE_URL is read once, when this singleton is first built. A later change to it does not
    // reach the existing Retrofit.
    single {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL)
            .client(get())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
    }
    // The ApiService proxy comes from the shared Retrofit, so every call uses the same client and
    // Gson.
    single { get<Retrofit>().create(ApiService::class.java) }
    single { QuizRepository(get()) }
    // Each request gets a new QuizViewModel, but all of them share the single QuizRepository.
    factory { QuizViewModel(get()) }
    factory { ToastTools(get<Context>()) }
    factory { ThrowableTools(get<Context>()) }
    factory { HandelErrorTools() }
    factory { DialogManager() }
    factory { AnswerAdapter(get<Context>()) }
    factory { GlideTools(get<Context>(), get()) }
}

/**
 * Every quiz request asks for a JSON answer.
 */
fun interceptRequest(chain: Interceptor.Chain): Response {
    // newBuilder copies the original request. addHeader appends rather than replaces, so an Accept
    // header that was already set is kept beside this one.
    val request = chain.request().newBuilder()
        .addHeader("Accept", "application/json")
        .build()
    return chain.proceed(request)
}
