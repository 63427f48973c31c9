// Starts the server replacement (stubs/server), then the app in its host here, Robolectric, from LauncherActivity
// on, as a device starts it: the host runs the main looper and starts each activity the app starts, and taps
// nothing. A PNG of each screen shown goes to target/screens; the screens reached are printed. Not a test.
package mx.com.ixlefen.tdu.host

import java.io.File
import kotlin.system.exitProcess
import mx.com.ixlefen.tdu.ui.launcher.LauncherActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

fun main() {
    val server = StubServer().start()
    System.setProperty("tdu.api.url", server.baseUrl)
    println("Server replacement: ${server.baseUrl}")
    val result = JUnitCore.runClasses(AppHostRun::class.java)
    result.failures.forEach { println(it.trace) }
    server.stop()
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHostRun {
    @Test
    fun run() {
        val device = Device()
        var n = 0
        device.onLeave = { Device.screenshot(it, File("target/screens/${++n}-${it.javaClass.simpleName}.png")) }
        device.launch(LauncherActivity::class.java)
        device.onLeave(device.settle())
        println("Screens reached: ${device.shown.joinToString(" -> ")}")
        println("PNGs in target/screens")
    }
}
