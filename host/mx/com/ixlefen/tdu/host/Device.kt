// The part of a device that Robolectric leaves to its caller: it runs the main looper while the app's background
// work finishes, starts each activity the app starts (pausing the one below), and brings the one below back when
// the top one finishes. It taps nothing: what a user does is the caller's.
package mx.com.ixlefen.tdu.host

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import com.karumi.dexter.Dexter
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class Device {
    private val stack = ArrayList<ActivityController<out Activity>>()
    /** Simple names of the activities shown, in order. */
    val shown = mutableListOf<String>()
    /** Intents for other apps (browser, dialer, system settings): the host hands them on and shows nothing. */
    val handedOn = mutableListOf<Intent>()
    /** Called with each activity just before another covers it or it goes away, and with the last one. */
    var onLeave: (Activity) -> Unit = {}

    val top: Activity get() = stack.last().get()
    /** The activities on the back stack, bottom first. */
    val activities: List<Activity> get() = stack.map { it.get() }

    init {
        val app = RuntimeEnvironment.getApplication()
        // A device has an ANDROID_ID; Robolectric leaves it unset.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5d1c0a2b9e8f7a61")
        // A device has a browser, which apps look up before handing a web address on.
        val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
        // Each run starts a fresh app process; Dexter keeps its one-request-at-a-time state in a static.
        Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // A device starts the manifest's content providers (WorkManager's and Firebase's initialisers among them)
        // with the app; Robolectric does not.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority) }
    }

    fun launch(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.lastOrNull()?.let { onLeave(it.get()); it.pause() }
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack.lastOrNull()?.stop()
        stack += controller
        shown += cls.simpleName
        return controller.get()
    }

    fun launch(cls: Class<out Activity>): Activity = launch(Intent(RuntimeEnvironment.getApplication(), cls))

    /**
     * Runs the looper until, for [quietMs], no activity starts or ends and no background work runs, or [timeoutMs]
     * pass; starts and ends activities meanwhile.
     */
    fun settle(quietMs: Long = 1500, timeoutMs: Long = 20000): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + timeoutMs
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < quietMs) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = app.nextStartedActivity
            when {
                next != null && next.component == null -> handedOn += next
                next != null -> { launch(next); quietSince = System.currentTimeMillis() }
                stack.size > 1 && top.isFinishing -> { finishTop(); quietSince = System.currentTimeMillis() }
                else -> { if (backgroundBusy()) quietSince = System.currentTimeMillis(); Thread.sleep(20) }
            }
        }
        return top
    }

    /** Runs the device, letting frames pass (views lay out), at least once and until [done] holds or [timeoutMs] pass; says whether it holds. */
    fun until(timeoutMs: Long = 30000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            settle(quietMs = 100)
        } while (!done() && System.currentTimeMillis() < end)
        return done()
    }

    /** The app's background work (coroutine workers, OkHttp calls) is running. */
    private fun backgroundBusy() = Thread.getAllStackTraces().keys.any {
        it.state == Thread.State.RUNNABLE && (it.name.startsWith("DefaultDispatcher-worker") || it.name.startsWith("OkHttp"))
    }

    private fun finishTop() {
        val gone = stack.removeAt(stack.size - 1)
        onLeave(gone.get())
        gone.pause().stop().destroy()
        stack.last().restart().resume()
        shown += stack.last().get().javaClass.simpleName
    }

    companion object {
        /** Draws the activity's window into a PNG file. */
        fun screenshot(activity: Activity, file: File) {
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
