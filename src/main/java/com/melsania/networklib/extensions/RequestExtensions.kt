package com.melsania.networklib.extensions

import com.melsania.networklib.Result

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

import retrofit2.HttpException
import retrofit2.Response

/**
 * Retry the given `block` of code for given `times`, suspending before retrying again, starting with `initialDelay`.
 * This method also exponentially grows the delay interval by `factor` from it's current value `currentDelay`.
 * However, it never increases the `currentDelay` beyond `maxDelay`.
 */
@Deprecated(
    "Use `RetryInterceptor` with default `RetryConfigData` for `OkHttp` client " +
        "refer: https://docs.example/wiki/x/VAM6CgE"
)
suspend fun <T> retry(
    times: Int = 3,
    initialDelay: Long = 1000L, // 1 second
    maxDelay: Long = 10000L, // 10 seconds
    factor: Double = 2.0,
    block: suspend () -> T,
): T {
    var currentDelay = initialDelay
    // The first times-1 attempts swallow exceptions. If times is 1 or less, only the final attempt
    // runs.
    repeat(times - 1) {
        try {
            // This return leaves retry itself, not just the repeat lambda.
            return block()
        } catch (e: Exception) {
            println(e.toString())
        }
        delay(currentDelay)
        // With the defaults, waits are 1000, 2000, 4000, 8000, then capped at 10000.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // Exceptions from this attempt propagate to the caller.
    return block() // last attempt
}

fun <T> Response<T>.toException() = HttpException(this)

suspend fun <T, E> Response<T>.toResult(mapper: suspend (T) -> E): Result<E> {
    try {
        if (!isSuccessful) {
            return Result.Error(toException())
        }
        // A null body throws here and is returned as Error, as are mapper failures.
        return Result.Success(mapper(body()!!))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        return Result.Error(e)
    }
}

fun <T> Response<T>.toResultUnit(): Result<Unit> {
    return try {
        if (isSuccessful) Result.Success(Unit) else Result.Error(toException())
    } catch (e: Exception) {
        Result.Error(e)
    }
}

fun <T> Response<T>.toResult(): Result<T> {
    return try {
        if (isSuccessful) Result.Success(body()!!) else Result.Error(toException())
    } catch (e: Exception) {
        Result.Error(e)
    }
}
