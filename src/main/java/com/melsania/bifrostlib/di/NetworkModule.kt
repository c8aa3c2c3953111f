/*
 * Builds the HTTP stack behind BifrostService. It takes the OkHttp builder carried in the specs,
 * adds three interceptors and wraps the client in Retrofit with the specs' base URL and a protobuf
 * converter. From that Retrofit it creates the service proxy. Client, Retrofit and service are
 * @Singleton, so all callers share one connection pool, while interceptors and the converter are
 * only @Reusable. The retry interceptor gets a default config plus keyed configs. The heartbeat
 * config reads its limit and delay from specs.configs when its lambda is invoked, not when this
 * module runs.
 */
package com.melsania.bifrostlib.di

import com.melsania.bifrostlib.api.HSAnalyticsNonFatal
import com.melsania.bifrostlib.api.HSAnalyticsSpecs
import com.melsania.bifrostlib.api.RetryPolicy
import com.melsania.bifrostlib.networking.BifrostService
import com.melsania.bifrostlib.networking.ConfigsInterceptor
import com.melsania.bifrostlib.networking.GzipInterceptor
import com.melsania.networklib.retry.RetryConfigData
import com.melsania.networklib.retry.RetryInterceptor
import com.melsania.networklib.retry.RetryMechanism
import dagger.Module
import dagger.Provides
import dagger.Reusable
import java.io.IOException
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.protobuf.ProtoConverterFactory

@Module
internal object NetworkModule {

    @Provides
    @Singleton
    fun bifrostService(retrofit: Retrofit): BifrostService {
        // Retrofit builds the implementation from BifrostService's annotations; the singleton
        // scope keeps one proxy.
        return retrofit.create(BifrostService::class.java)
    }

    @Provides
    @Singleton
    fun retrofit(
        specs: HSAnalyticsSpecs,
        okHttpClient: OkHttpClient,
        protoConverterFactory: Converter.Factory
    ): Retrofit {
        // Retrofit rejects a base URL whose path does not end in "/", so a bad
        // hsNetworkConfig.baseUrl fails here when the graph first builds Retrofit.
        return Retrofit.Builder()
            .baseUrl(specs.hsNetworkConfig.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(protoConverterFactory)
            .build()
    }

    @Provides
    @Reusable
    fun protoConverterFactory(): Converter.Factory = ProtoConverterFactory.create()

    @Provides
    @Singleton
    fun okHttpClient(
        specs: HSAnalyticsSpecs,
        @Named("ConfigsInterceptor") configsInterceptor: Interceptor,
        @Named("GzipInterceptor") gzipInterceptor: Interceptor,
        retryInterceptor: RetryInterceptor
    ): OkHttpClient {
        // OkHttp runs application interceptors in the order added: configs sees the request first,
        // gzip next, and retry is innermost. Each retry re-sends the request as the first two
        // already shaped it, without running them again.
        return specs.hsNetworkConfig.okHttpClientBuilder
            .addInterceptor(configsInterceptor)
            .addInterceptor(gzipInterceptor)
            .addInterceptor(retryInterceptor)
            .build()
    }

    @Provides
    @Reusable
    fun retryInterceptor(specs: HSAnalyticsSpecs): RetryInterceptor {
        // Codes 100–199, 300–399 and 500–599 (300 values) are retryable. No 2xx or 4xx code is in
        // the set, except that track_events and heartbeat add 408 and 429.
        val allowedStatusCodes = (100..199).toSet() +
            (300..399).toSet() +
            (500..599).toSet()

        // The first lambda is the default config and the map holds per-key configs. All four retry
        // on IOException.
        return RetryInterceptor(
            {
                RetryConfigData(
                    retryErrorCodes = allowedStatusCodes,
                    exceptions = setOf(IOException::class),
                    mechanism = RetryMechanism.Exponential(500)
                )
            },
            mapOf(
                "track_events" to {
                    RetryConfigData(
                        retryErrorCodes = allowedStatusCodes + setOf(408, 429),
                        exceptions = setOf(IOException::class),
                        mechanism = RetryMechanism.Exponential(500)
                    )
                },
                "heartbeat" to {
                    // Read inside the lambda so a policy held in specs.configs is picked up each
                    // time this config is built. Only this entry sets retryLimit, and its
                    // delayMillis fills the slot the others give 500.
                    val heartbeatRetryPolicy: RetryPolicy = specs.configs.bifrostRetryPolicy().heartbeatRetryPolicy
                    RetryConfigData(
                        retryLimit = heartbeatRetryPolicy.retries.toInt(),
                        retryErrorCodes = allowedStatusCodes + setOf(408, 429),
                        exceptions = setOf(IOException::class),
                        mechanism = RetryMechanism.Exponential(heartbeatRetryPolicy.delayMillis)
                    )
                },
                "common_properties" to {
                    // common_properties alone uses Linear backoff, and like the default it adds
                    // neither 408 nor 429.
                    RetryConfigData(
                        retryErrorCodes = allowedStatusCodes,
                        exceptions = setOf(IOException::class),
                        mechanism = RetryMechanism.Linear(500)
                    )
                }
            )
        )
    }

    @Provides
    fun nonFatal(specs: HSAnalyticsSpecs): HSAnalyticsNonFatal = specs.nonFatal

    @Provides
    @Reusable
    @Named("GzipInterceptor")
    fun gzipInterceptor(): Interceptor {
        return GzipInterceptor()
    }

    @Provides
    @Reusable
    @Named("ConfigsInterceptor")
    fun configsInterceptor(): Interceptor {
        return ConfigsInterceptor()
    }
}
