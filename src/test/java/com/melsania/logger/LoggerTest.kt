package com.melsania.logger

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.melsania.logger.di.LoggerModule
import com.melsania.logger.filelogging.FileLoggingTree
import com.melsania.logger.report.ApplicationLogHelper
import com.melsania.logger.report.ReportDispatchService
import com.melsania.logger.report.ReportDispatchServiceFeedbackPayloadManagerEntryPoint
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.workDataOf
import com.norbelor.media.internal.obf.companion.LoggingBuildCompanionImpl
import com.norbelor.media.internal.obf.companion.LoggingConfigCompanionImpl
import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.manager.FeedbackPayloadManager
import com.norbelor.media.internal.obf.manager.LoggingManager
import com.norbelor.media.internal.obf.report.SystemLogHelper
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.Backend
import standin.SdkServices
import timber.log.Timber

/** The SDK's file log: Timber lines go to rotated files, and a report of them is uploaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LoggerTest.App::class)
class LoggerTest {

    /** The app's Hilt root, reduced to the entry point that the report worker asks for. */
    class App : Application(), GeneratedComponentManager<Any> {
        lateinit var tree: FileLoggingTree

        override fun generatedComponent(): Any = object : ReportDispatchServiceFeedbackPayloadManagerEntryPoint, GeneratedComponent {
            override fun feedbackPayloadManager() = FeedbackPayloadManager(
                ApplicationLogHelper(LoggingManager(tree)),
                SystemLogHelper(LoggingConfigCompanionImpl(), Gson()),
                LoggingBuildCompanionImpl(this@App),
            )
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var logDirectory: File

    @Before
    fun plantTheFileLog() {
        Backend.start()
        SdkServices.RECEIVED.clear()
        val logFile = LoggerModule.provideLoggingFile(app)
        logDirectory = logFile.parentFile!!
        app.tree = FileLoggingTree(logFile, LoggingConfigCompanionImpl(), Gson())
        Timber.plant(app.tree)
        // The tree starts reading what is logged on its own thread.
        Thread.sleep(300)
    }

    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun linesGoToRotatedFilesAndAReportIsUploaded() = runBlocking {
        Logger.log("Player", "buffering %d ms", 250)
        Timber.tag("Player").v("verbose lines are left out")
        val line = "x".repeat(1024)
        repeat(600) { Logger.warn("Player", line) }
        app.tree.flush()
        await { logText().contains("D/Player: buffering 250 ms") && logText().split(line).size > 600 }
        Logger.error("Player", "after the first file is full")
        app.tree.flush()
        // A file that reached its size limit is closed and the next lines go to a new one.
        await { logFiles().size == 2 && logFiles().last().readText().contains("after the first file is full") }
        assertTrue(!logText().contains("verbose lines"))

        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf(ReportDispatchService.KEY_BASE_URL to "https://hf-apix.media.example/"),
            emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(), Dispatchers.IO,
            object : TaskExecutor {
                override fun getMainThreadExecutor() = error("unused")
                override fun getSerialTaskExecutor() = error("unused")
            },
            object : WorkerFactory() {
                override fun createWorker(context: Context, name: String, params: WorkerParameters) = null
            },
            { _, _, _ -> error("unused") }, { _, _, _ -> error("unused") },
        )
        val result = ReportDispatchService(app, params).doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        val upload = String(SdkServices.received("/log/v2/upload").single().body)
        assertTrue(upload.contains("D/Player: buffering 250 ms"))
        assertTrue(upload.contains("after the first file is full"))
    }

    private fun logFiles() = logDirectory.listFiles()!!.sortedBy { it.lastModified() }

    private fun logText() = logFiles().joinToString("\n") { it.readText() }

    private fun await(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", condition())
    }
}
