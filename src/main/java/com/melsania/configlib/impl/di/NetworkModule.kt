/*
 * Builds the library's network stack as singletons. It creates two interceptors, adds them to an
 * OkHttpClient made from the caller's builder, and passes that client to a Gson-backed Retrofit.
 * The config service is created from that Retrofit. The header and query interceptor is added
 * before the retry interceptor, so retry sees only the rewritten request.
 */
package com.melsania.configlib.impl.di

import com.google.gson.Gson
import com.melsania.configlib.api.HSConfigSpecs
import com.melsania.configlib.impl.data.remote.ConfigApiInterceptor
import com.melsania.configlib.impl.data.remote.ConfigService
import com.melsania.networklib.retry.RetryInterceptor
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.jvm.JvmStatic
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
internal object NetworkModule {
    @JvmStatic
    @Provides
    @Singleton
    @ConfigApiNetworkInterceptor
    fun configApiInterceptor(specs: HSConfigSpecs): Interceptor {
        // The version and business values are read from the specs once, when this singleton is
        // created.
        return ConfigApiInterceptor(specs.appVersion, specs.business)
    }

    @JvmStatic
    @Provides
    @Singleton
    @ConfigRetryInterceptor
    fun retryInterceptor(): Interceptor {
        return RetryInterceptor()
    }

    @JvmStatic
    @Provides
    @Singleton
    fun okHttpClient(
        specs: HSConfigSpecs,
        @ConfigApiNetworkInterceptor configApiInterceptor: Interceptor,
        @ConfigRetryInterceptor retryInterceptor: Interceptor
    ): OkHttpClient {
        // The builder comes from the caller's specs and is changed in place, so both interceptors
        // run after any the caller had already registered on it.
        with(specs.hsNetworkConfig.okHttpClientBuilder) {
            addInterceptor(configApiInterceptor)
            addInterceptor(retryInterceptor)

            return build()
        }
    }

    @JvmStatic
    @Provides
    @Singleton
    fun gsonConverterFactory(gson: Gson): Converter.Factory {
        return GsonConverterFactory.create(gson)
    }

    @JvmStatic
    @Provides
    @Singleton
    fun retrofit(
        specs: HSConfigSpecs,
        gsonConverterFactory: Converter.Factory,
        okHttpClient: OkHttpClient,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(specs.hsNetworkConfig.baseUrl)
            .addConverterFactory(gsonConverterFactory)
            .client(okHttpClient)
            .build()
    }

    @JvmStatic
    @Provides
    @Singleton
    fun configService(retrofit: Retrofit): ConfigService {
        // Retrofit generates the service implementation at runtime from the interface's
        // annotations.
        return retrofit.create(ConfigService::class.java)
    }
}
