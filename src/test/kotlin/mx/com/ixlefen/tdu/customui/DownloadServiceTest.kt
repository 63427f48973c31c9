/*
 * Tests DownloadService's private writer and download pass through reflection.
 * writeResponseBodyToDisk must refuse names that climb out of ui-downloads. downloadPendingFiles
 * must mark an entry as an error when it has no URL, when its file is missing or when its port
 * refuses, and must store none of them.
 */
package mx.com.ixlefen.tdu.customui

import java.io.File
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlin.reflect.full.callSuspend
import kotlin.reflect.full.declaredFunctions
import kotlin.reflect.jvm.isAccessible
import kotlinx.coroutines.runBlocking
import mx.com.ixlefen.tdu.TestServer
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.models.enums.DownloadStatus
import mx.com.ixlefen.tdu.service.dto.CustomUI
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    @Test
    fun aFileNameThatLeavesUiDownloadsIsRefused() {
        TestServer.restart()
        // Invoking the private writer with DownloadService as the receiver passes the object
        // instance.
        val write = DownloadService::class.java.getDeclaredMethod("writeResponseBodyToDisk", ResponseBody::class.java, String::class.java)
            .apply { isAccessible = true }
        fun save(name: String) = write.invoke(DownloadService, ResponseBody.create(MediaType.parse("image/png"), byteArrayOf(1, 2, 3)), name)
        val files = RuntimeEnvironment.getApplication().filesDir

        assertEquals(false, save("../escape.png"))
        // A sibling folder whose name starts with ui-downloads must also be refused, so a plain
        // prefix check on the path would not pass.
        assertEquals(false, save("../ui-downloads2/x.png"))
        assertEquals(false, File(files, "escape.png").exists())
        assertEquals(true, save("logo.png"))
        assertEquals(3L, File(files, "ui-downloads/logo.png").length())
    }

    @Test
    fun entriesWithoutAUrlOrWhoseDownloadFailsEndAsErrorsAndAreNotStored() {
        TestServer.restart()
        // Binding port 0 gets a free port, and closing the socket at once leaves a port nothing
        // listens on, so the third download is refused.
        val refused = ServerSocket(0).use { it.localPort }
        val entries = listOf(
            CustomUI(clave = "IMG80", idTipo = 4, archivo = "sin_url.png"),
            CustomUI(clave = "IMG81", idTipo = 4, valor = "${TestServer.server.baseUrl}files/no_existe.png", archivo = "no_existe.png"),
            CustomUI(clave = "IMG82", idTipo = 4, valor = "http://127.0.0.1:$refused/cerrado.png", archivo = "cerrado.png"))
        // The pending list is replaced directly with these three entries, so only they are
        // downloaded.
        DownloadService::class.java.getDeclaredField("filesCustomUI").apply { isAccessible = true }.set(DownloadService, entries)
        val download = DownloadService::class.declaredFunctions.single { it.name == "downloadPendingFiles" }.apply { isAccessible = true }
        // The download returns only once every entry has finished.
        val run = thread(isDaemon = true) { runBlocking { download.callSuspend(DownloadService) } }
        // Waits at most 20 seconds; a thread still alive then fails the next assertion instead of
        // hanging the run.
        run.join(20000)
        assertFalse(run.isAlive)
        assertEquals(List(3) { DownloadStatus.ERROR }, entries.map { it.status })
        assertEquals(listOf(null, null, null), listOf("IMG80", "IMG81", "IMG82").map { UserPreferences.getAnyCustomUIByKey(it) })
    }
}
