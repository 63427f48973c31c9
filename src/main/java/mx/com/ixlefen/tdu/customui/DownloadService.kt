/*
 * Fetches the custom UI description from the API, saves it in UserPreferences and downloads the
 * files of entries whose idTipo is 4 into the app's ui-downloads folder. createCustomUIOperation
 * hands those entries to downloadPendingFiles, which passes PENDING ones to downloadFile until
 * getCompletedTasks covers the whole list. Each entry's status is the state that the get* filters
 * read, and it and UserPreferences are changed under one Mutex. The result is true only when no
 * entry ended as ERROR.
 */
package mx.com.ixlefen.tdu.customui

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mx.com.ixlefen.tdu.MainApplication
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.models.enums.DownloadStatus
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiResult
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.service.dto.CustomUI
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

object DownloadService {
    private val apiHelper = ApiHelper(apiService = RetrofitClient.apiService)
    private val mutex = Mutex()
    /**
     * Entries of the current run. While null, every status helper returns an empty list.
     */
    private var filesCustomUI: List<CustomUI>? = null
    /**
     * Upper bound on DOWNLOADING entries before a pass stops starting new downloads.
     */
    private const val maxConcurrentTask = 4

    suspend fun createCustomUIOperation(date: String?): Boolean {
        return when (val result = apiHelper.getCustomUIData(date = date)) {
            is ApiResult.Success -> {
                val customUIResult = result.data
                // A missing list ends the run as a success. Nothing is downloaded, and the saved
                // id and date are not updated.
                val list = customUIResult.list ?: return true

                // An empty list keeps the stored UI data but still replaces the saved id and date
                // below.
                if (list.isNotEmpty()) {
                    mutex.withLock {
                        UserPreferences.setCustomUIData(list)
                    }
                }

                filesCustomUI = list.filter { it.idTipo == 4 }
                downloadPendingFiles()

                // These are written only after the download loop has returned.
                mutex.withLock {
                    UserPreferences.idCustomUI = customUIResult.idcustomapp
                    UserPreferences.dateCustomUI = customUIResult.fechaActualizacion
                }

                getErrorTask().isEmpty()
            }

            is ApiResult.Error -> {
                // A failed fetch resets the saved id to 0 and leaves the saved date as it was.
                mutex.withLock {
                    UserPreferences.idCustomUI = 0
                }
                false
            }
        }
    }

    private suspend fun downloadPendingFiles() {
        while (true) {
            // Elvis binds tighter than ==, so with no list the target count is 0 and the loop ends
            // at once. With three entries, it ends when getCompletedTasks returns three.
            val isComplete = mutex.withLock { getCompletedTasks().size == filesCustomUI?.size ?: 0 }

            if (isComplete) break

            if (getDownloadingTask().size < maxConcurrentTask) {
                for (i in getPendingTask()) {
                    downloadFile(i)
                    if (getDownloadingTask().size == maxConcurrentTask)
                        break
                }
            }
        }
    }

    private suspend fun downloadFile(item: CustomUI) {
        // An entry without a URL ends as ERROR, so it still counts as finished.
        val downloadUrl = item.valor ?: run {
            mutex.withLock { item.status = DownloadStatus.ERROR }
            return
        }

        // Update downloading status
        mutex.withLock {
            item.status = DownloadStatus.DOWNLOADING
        }

        val request = Request.Builder()
            .url(downloadUrl)
            .build()

        // A new client is built for every file.
        val client = OkHttpClient.Builder().build()
        // A network failure or an error status counts as a failed download. use closes the
        // response, and with it the body, whether or not it was written.
        val wasSuccess = try {
            client.newCall(request).execute().use { response ->
                response.isSuccessful && writeResponseBodyToDisk(response.body(), item.archivo)
            }
        } catch (e: IOException) {
            false
        }

        mutex.withLock {
            if (wasSuccess) {
                // archivo cannot be null here, because the write returns false for a null name.
                // The mapping from clave is saved only after the file was fully written.
                UserPreferences.setCustomUIImage(item.clave!!, item.archivo!!)
                item.status = DownloadStatus.COMPLETED
            } else {
                item.status = DownloadStatus.ERROR
            }
        }
    }

    private fun writeResponseBodyToDisk(body: ResponseBody?, fileName: String?): Boolean {
        if (body == null || fileName == null) return false
        val context = MainApplication.applicationContext

        try {
            val folder = File(context.filesDir, "ui-downloads")
            folder.mkdirs()

            val imageDir = File(context.filesDir, "ui-downloads/${fileName}")
            // Rejects names that resolve outside the folder: "../x.png" canonicalizes to
            // filesDir/x.png and returns false. The trailing separator also rejects a name that
            // resolves to the folder itself.
            if (!imageDir.canonicalPath.startsWith(folder.canonicalPath + File.separator)) {
                return false
            }
            val inputStream = body.byteStream()

            // Both streams are closed even when a read or write throws. The IOException is then
            // caught below.
            inputStream.use { input ->
                FileOutputStream(imageDir).use { output ->
                    val buffer = ByteArray(4 * 1024) // 4 KB buffer
                    var read: Int
                    while (input.read(buffer).also { read = it } != -1) {
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                }
            }

            return true
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * These filters re-scan the whole list on each call.
     */
    private fun getPendingTask() =
        filesCustomUI?.filter { it.status == DownloadStatus.PENDING } ?: emptyList()

    private fun getDownloadingTask() =
        filesCustomUI?.filter { it.status == DownloadStatus.DOWNLOADING } ?: emptyList()

    private fun getCompletedTasks() = filesCustomUI?.filter { it.isCompleted() } ?: emptyList()

    private fun getErrorTask() =
        filesCustomUI?.filter { it.status == DownloadStatus.ERROR } ?: emptyList()
}
