/*
 * Keeps one process-wide map from string keys to any values behind a lazily built singleton;
 * values are added only when their key is absent, and can be disposed or closed in bulk.
 */
package com.melsania.bifrostlib.controllers

import com.melsania.bifrostlib.utils.Disposable
import com.melsania.bifrostlib.utils.closeQuietly
import java.io.Closeable
import kotlin.jvm.JvmStatic

class BifrostStore private constructor() {

  companion object {
    private val mBagOfTags: HashMap<String, Any> by lazy { HashMap() }

    @JvmStatic
    fun get() = LazyHolder.INSTANCE

    @JvmStatic
    private fun close(obj: Any) {
      if (obj is Closeable) obj.closeQuietly()
    }

    class LazyHolder private constructor() {
      companion object {
        @JvmStatic
        val INSTANCE: BifrostStore by lazy(::BifrostStore)
      }
    }
  }

  fun clear() {
    mBagOfTags.values.forEach { close(it) }
    mBagOfTags.clear()
  }

  /**
   * Disposed values stay in the map; only clear removes them.
   */
  fun dispose(): Unit =
    mBagOfTags.values
      .filterIsInstance<Disposable>()
      .forEach { it: Disposable ->
        it.dispose()
      }

  fun <T> getTag(key: String): T? = mBagOfTags[key]?.let { it as T }

  /**
   * A second setTag on a taken key keeps and returns the first value.
   */
  fun <T : Any> setTag(key: String, newValue: T): T = mBagOfTags[key]?.let { it as T }
    .let {
      if (null == it) {
        mBagOfTags[key] = newValue
      }
      return@let it ?: newValue
    }
}
