package mx.com.ixlefen.tdu.ui.settings

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import mx.com.ixlefen.tdu.MainActivity
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.host.Device
import mx.com.ixlefen.tdu.ui.launchAsMember

/** A returning user (signed in with stored credentials) who starts the app and taps the Settings tab. */
class SettingsScreen(val device: Device, email: String, password: String) {
    val main: MainActivity

    init {
        device.launchAsMember(email, password)
        idle()
        main = device.activities.filterIsInstance<MainActivity>().single()
        main.findViewById<View>(R.id.settingsFragment).performClick()
        idle()
    }

    fun idle() = device.settle()

    /** The fragment the main screen shows now. */
    val shown: Fragment get() =
        (main.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    fun list(id: Int): RecyclerView = main.findViewById(id)

    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    /** The text each row of a settings list shows (its header's or its own). */
    fun texts(id: Int): List<String> = list(id).rows().map { row ->
        val header = row.findViewById<View>(R.id.settingsHeader)
        row.findViewById<TextView>(if (header.visibility == View.VISIBLE) R.id.title else R.id.txtSettings).text.toString()
    }

    fun tap(id: Int, text: String) {
        list(id).rows().first { it.findViewById<TextView>(R.id.txtSettings).text == text }
            .findViewById<View>(R.id.settingsContent).performClick()
        idle()
    }

    /** The card row showing this number. */
    fun card(number: String): View =
        list(R.id.cardsList).rows().first { it.findViewById<TextView>(R.id.txtCardNumber).text == number }
}
