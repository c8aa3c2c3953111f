package com.melsania.logger.report

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.melsania.logger.upload.network.LoggerService
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit

/**
 * Uploads a log report (the app's log files and the process's main log buffer) to log/v2/upload
 * on the server whose base URL the work's input data carries under [KEY_BASE_URL].
 */
@HiltWorker
class ReportDispatchService @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val baseUrl = inputData.getString(KEY_BASE_URL) ?: return Result.failure()
        val report = FeedbackPayloadManagerProvider(this)().buildReport(applicationContext)
        val service = Retrofit.Builder().baseUrl(baseUrl).build().create(LoggerService::class.java)
        val part = MultipartBody.Part.createFormData(
            "file", report.name, report.asRequestBody("text/plain".toMediaType())
        )
        // A refused or failed upload is tried again later by WorkManager.
        return try {
            if (service.post(part).isSuccessful) Result.success() else Result.retry()
        } catch (e: IOException) {
            Result.retry()
        }
    }

    companion object {
        const val KEY_BASE_URL = "base_url"
    }
}
