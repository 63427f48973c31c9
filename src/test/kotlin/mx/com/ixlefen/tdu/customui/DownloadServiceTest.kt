package mx.com.ixlefen.tdu.customui

import java.io.File
import mx.com.ixlefen.tdu.TestServer
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    @Test
    fun aFileNameThatLeavesUiDownloadsIsRefused() {
        TestServer.restart()
        val write = DownloadService::class.java.getDeclaredMethod("writeResponseBodyToDisk", ResponseBody::class.java, String::class.java)
            .apply { isAccessible = true }
        fun save(name: String) = write.invoke(DownloadService, ResponseBody.create(MediaType.parse("image/png"), byteArrayOf(1, 2, 3)), name)
        val files = RuntimeEnvironment.getApplication().filesDir

        assertEquals(false, save("../escape.png"))
        assertEquals(false, save("../ui-downloads2/x.png"))
        assertEquals(false, File(files, "escape.png").exists())
        assertEquals(true, save("logo.png"))
        assertEquals(3L, File(files, "ui-downloads/logo.png").length())
    }
}
