// What the catalogue screens' tests share: starting as a guest, letting frames pass, finding the shown screen and rows.
package mx.com.ixlefen.tdu.ui

import android.Manifest
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.PrintStream
import java.util.Collections
import mx.com.ixlefen.tdu.MainActivity
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.TestServer
import mx.com.ixlefen.tdu.host.Device
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.tools.CryptoHandler
import mx.com.ixlefen.tdu.ui.launcher.LauncherActivity
import mx.com.ixlefen.tdu.ui.welcome.WelcomeActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app as a returning guest and closes the welcome screen: the main screen shows the directory. */
fun Device.startAsGuest(): MainActivity {
    launch(LauncherActivity::class.java)
    until { top is WelcomeActivity }
    top.findViewById<View>(R.id.btnClose).performClick()
    until { top is MainActivity }
    return top as MainActivity
}

/** Starts the app (fresh server) for a returning member whose credentials are stored and who granted the location. */
fun Device.launchAsMember(email: String, password: String) {
    TestServer.restart()
    UserPreferences.hasOnboardingShowed = true
    UserPreferences.username = email
    UserPreferences.password = CryptoHandler.encrypt(password)
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    launch(LauncherActivity::class.java)
}

/** The screen the main graph shows. */
val MainActivity.screen: Fragment
    get() = (supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

fun <T : View> MainActivity.view(id: Int): T = screen.requireView().findViewById(id)

fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

/** The requests the server replacement reports (it prints one line each) while [block] runs. */
fun sent(block: () -> Unit): List<String> {
    val lines = Collections.synchronizedList(mutableListOf<String>())
    val out = System.out
    System.setOut(object : PrintStream(out, true) {
        override fun println(x: Any?) { lines += x.toString(); super.println(x) }
    })
    try { block() } finally { System.setOut(out) }
    return lines.toList()
}
