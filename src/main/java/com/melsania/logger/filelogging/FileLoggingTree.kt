/*
 * Writes log messages to files in the background, batching them and deleting or starting files as
 * sizes grow. log emits each message into a shared flow, and subscribeToLogMessageStream, started
 * from init, gathers that flow into batches. A batch is released on each flush signal, which comes
 * from flush(), a five-second timer or every 300th message. rotateAndWrite then may delete the
 * oldest files in the directory, may start a new file, and appends the batch. logFile and
 * logDirectory are mutable state reassigned both there and by onLogFileRemoved.
 */
package com.melsania.logger.filelogging

import android.util.Log
import com.melsania.logger.model.FileReportingConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melsania.logger.companion.LoggingConfigCompanion
import com.melsania.logger.model.LogRotationPolicy
import com.melsania.logger.model.LogRotationPolicyFactory
import com.norbelor.media.internal.obf.logging.LogFileTree
import com.norbelor.media.internal.obf.model.LogMessage
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class FileLoggingTree @Inject constructor(
    @Named("LOGGING_FILE")
    private var logFile: File,
    loggingConfig: LoggingConfigCompanion,
    gson: Gson
) : LogFileTree() {

    private val tag = "FileLogTree"

    /**
     * With replay 0, a message emitted while no collector is subscribed is not kept for later
     * collectors.
     */
    private val logMessages = MutableSharedFlow<LogMessage>(replay = 0)
    private val flushSignals = MutableSharedFlow<Long>(replay = 0)

    private val flushThreshold = 300
    private val flushIntervalMs = 5000L

    /**
     * Running total of messages seen by the threshold collector; it is never reset, so a flush
     * fires each time the total reaches a multiple of flushThreshold.
     */
    private val pendingCount = AtomicInteger(0)

    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope, and the handler
     * receives uncaught exceptions from launched coroutines.
     */
    private val scope = CoroutineScope(
        Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, _ ->
        }
    )

    /**
     * Rotation sizes and lists this directory, and it is reassigned each time a new log file is
     * created.
     */
    private var logDirectory: File = logFile.parentFile
    private val rotationPolicy: LogRotationPolicy = LogRotationPolicyFactory.create(loggingConfig, gson)

    /**
     * The parsed config's priorities are used when parsing succeeds and returns non-null;
     * otherwise FileReportingConfig.DEFAULT supplies them.
     */
    private val enabledPriorities = run {
        val config: FileReportingConfig? = try {
            gson.fromJson("", object : TypeToken<FileReportingConfig>() {}.type)
        } catch (e: Exception) {
            Timber.e("Error in parsing report issue config: $e")
            null
        }
        (config ?: FileReportingConfig.DEFAULT).enabledPriorities
    }

    init {
        // subscribeToLogMessageStream suspends in collect while the stream runs, so
        // logInitCompleted runs only after that collection ends.
        scope.launch {
            val currentLogFile = subscribeToLogMessageStream()
            logInitCompleted(currentLogFile)
        }
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return enabledPriorities.contains(priority)
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // UNDISPATCHED starts the coroutine on the caller's thread, so emit begins at once instead
        // of waiting for an IO thread.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            logMessages.emit(LogMessage(priority, tag.orEmpty(), message, t))
        }
    }

    fun flush() {
        scope.launch {
            // The emitted value is ignored, because mergedSignals maps every signal to the current
            // time.
            flushSignals.emit(0L)
        }
    }

    override fun onLogFileRemoved(file: String) {
        // Only removal of the file currently written to triggers a replacement, named AppLogs
        // followed by the current epoch milliseconds.
        if (file == logFile.name) {
            try {
                val newFilePath = "$logDirectory/AppLogs${System.currentTimeMillis()}.log"
                logFile = ensureLogFile(File(newFilePath))
                logDirectory = logFile.parentFile
            } catch (ex: Exception) {
                Log.e(tag, "Error in deactivating log file %s: %s".format(file, ex))
            }
        }
    }

    /**
     * Returns the same File, and throws RuntimeException when the file is missing and
     * createNewFile reports false.
     */
    fun ensureLogFile(logFile: File): File {
        if (!logFile.exists()) {
            if (!logFile.createNewFile()) {
                throw RuntimeException("Cannot create new log file")
            }
            Log.v(tag, "Successfully created log file %s".format(logFile.toString()))
        }

        return logFile
    }

    suspend fun subscribeToLogMessageStream(): String {
        logFile = ensureLogFile(logFile)

        // Fires on every explicit flush request and on every periodic tick
        val mergedSignals = merge(
            flushSignals,
            flow {
                // Endless ticker that stops only when its collecting coroutine is cancelled.
                while (true) {
                    delay(flushIntervalMs)
                    emit(System.currentTimeMillis())
                }
            }
        ).map { System.currentTimeMillis() }

        // Request a flush once enough messages have accumulated
        logMessages
            .map { pendingCount.incrementAndGet() }
            .filter { it % flushThreshold == 0 }
            .onEach {
                // Messages 300, 600 and so on each emit a flush signal, which releases the batch
                // built below.
                flushSignals.emit(0L)
            }.launchIn(scope)

        // bufferTillSignal works on Any, so each batch is narrowed back to LogMessage; a failed
        // write is logged and passed on as an empty list so collection continues.
        logMessages
            .bufferTillSignal(mergedSignals)
            .map { list -> list.filterIsInstance<LogMessage>() }
            .map {
                try {
                    rotateAndWrite(it)
                } catch (ex: Exception) {
                    Log.e(tag, "Log message processing failed", ex)
                    emptyList<LogMessage>()
                }
            }
            .catch { ex ->
                Log.e(tag, "Log message processing failed", ex)
            }.collect {
                logProcessingCompleted(it)
            }

        // Reached only after collection completes; it then records the file's directory and
        // returns its path.
        logFile.parentFile.also {
            logDirectory = it
        }

        return logFile.toString()
    }

    // Collects items into a list and hands the list downstream each time the signal emits
    private fun Flow<Any>.bufferTillSignal(signal: Flow<Any>): Flow<List<Any>> = channelFlow {
        // The list is swapped under the lock, so the signal side takes the whole batch while the
        // collector adds to a fresh list; empty batches are sent too, so rotateAndWrite runs on
        // every signal.
        var list = ArrayList<Any>()
        val lock = Any()
        signal.onEach {
            val batch = synchronized(lock) {
                val current = list
                list = ArrayList()
                current
            }
            send(batch)
        }.launchIn(this@FileLoggingTree.scope)
        this@bufferTillSignal.collect { synchronized(lock) { list.add(it) } }
    }

    private fun rotateAndWrite(logList: List<LogMessage>): List<LogMessage> {
        // Old files are purged once the directory total reaches maxDirectorySizeBytes times
        // rotationThreshold; for example, 10 MB with 0.8 triggers at 8 MB.
        val directorySizeInBytes = logDirectory.directorySize().toDouble()
        val maxSizeInBytes = rotationPolicy.maxDirectorySizeBytes.toDouble()
        val rotateLimit = maxSizeInBytes * rotationPolicy.rotationThreshold
        if (directorySizeInBytes >= rotateLimit) {
            val logFiles = logDirectory.listFiles()
            logFiles.sortWith(compareBy { it.lastModified() })
            if (logFiles.isNotEmpty()) {
                val startIndex = 0
                // The list is sorted oldest first. For example, 10 files with purgeFraction 0.3
                // give indices 0 to 2. The minimum of 1 covers a fraction that rounds to zero.
                val endIndex = (logFiles.size * rotationPolicy.purgeFraction).roundToInt().coerceAtLeast(1)
                for (idx in startIndex until endIndex) {
                    val currentFile = logFiles[idx]
                    // The active file is compared by name ignoring case and skipped, so fewer than
                    // endIndex files may be deleted.
                    if (!currentFile.name.equals(logFile.name, true)) {
                        currentFile.delete()
                    }
                }
            }
        }

        // A new file starts when the current one is gone or has reached maxFileSizeBytes; this
        // runs before the empty-list return, so an empty batch can still start a new file.
        if (!logFile.exists() || logFile.length() >= rotationPolicy.maxFileSizeBytes) {
            val newFilePath = "$logDirectory/AppLogs${System.currentTimeMillis()}.log"
            logFile = ensureLogFile(File(newFilePath))
            logDirectory = logFile.parentFile
        }

        if (logList.isEmpty()) {
            return logList
        }

        // The FileWriter opens in append mode, and each message is written through its toString,
        // one per line.
        BufferedWriter(FileWriter(logFile, true)).use { writer ->
            logList.forEach {
                writer.write("$it")
                writer.newLine()
            }
            writer.flush()
        }
        return logList
    }

    private fun logProcessingCompleted(logList: List<LogMessage>?) {
        // A null list formats as null in place of a count.
        Log.v(tag, "Log message processing completed: %d lines".format(logList?.size))
    }

    private fun logInitCompleted(logFile: String) {
        Log.v(tag, "Log init completed: %s".format(logFile))
    }

    /**
     * Recursively sums file lengths under a directory; for a plain file it returns that file's
     * length.
     */
    private fun File.directorySize(): Long {
        if (isDirectory) {
            val files: Array<File> = listFiles()
            var size: Long = 0
            for (file in files) {
                size += file.directorySize()
            }
            return size
        }
        return length()
    }
}
