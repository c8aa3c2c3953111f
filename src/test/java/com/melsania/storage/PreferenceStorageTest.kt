package com.melsania.storage

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Typed values over DataStore: put, read, observe, and replace all at once. */
@RunWith(RobolectricTestRunner::class)
class PreferenceStorageTest {

    private data class Quality(val height: Int)

    @Test
    fun storesTypedValuesAndClearAndSetReplacesThemAll() = runBlocking {
        val storage = PreferenceStorage(RuntimeEnvironment.getApplication(), storageName = "storage-test")
        storage.putInt("count", 3).putString("name", "live").putObject("quality", Quality(720))
        storage.putMap(mapOf("muted" to true, "volume" to 0.5f))

        assertEquals(3, storage.getInt("count", 0))
        assertEquals("live", storage.getFlowableString("name", "").first())
        assertEquals(Quality(720), storage.getObject("quality", Quality::class.java))
        assertTrue(storage.getFlowableBoolean("muted", false).first())
        assertEquals(0.5f, storage.getFloat("volume", 0f))
        // A value read under another type than it was stored falls back to the default.
        assertEquals(7L, storage.getLong("count", 7L))

        storage.clearAndSet(mapOf("count" to 9))
        assertEquals(9, storage.getInt("count", 0))
        assertEquals("none", storage.getString("name", "none"))
        assertFalse(storage.isEmpty())
        assertEquals(mapOf<String, Any>("count" to 9), storage.getMap())
    }
}
