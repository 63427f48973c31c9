package mx.com.ixlefen.tdu.ui.about

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.host.Device
import mx.com.ixlefen.tdu.ui.settings.SettingsFragment
import mx.com.ixlefen.tdu.ui.settings.SettingsScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {
    private val device = Device()

    @Test
    fun legalRowsOpenTheirLinksAndDownloadingTheConfigurationAgainClosesTheScreen() {
        val s = SettingsScreen(device, "ana.lopez@example.com", "AnaTdu2024")
        s.tap(R.id.contactList, "Acerca de")
        assertTrue(s.shown is AboutFragment)
        val list = s.main.findViewById<RecyclerView>(R.id.aboutList)
        // Re-reads the list's children on every call, because after scrolling the RecyclerView
        // shows and binds a different set of rows.
        fun rows() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txtAbout) }
        val rows = rows()
        assertEquals(listOf("Aviso de Privacidad", "Términos y Condiciones", "Preguntas Frecuentes", "Descargar Configuración",
            "Version 1.0"), rows.take(5).map { it.text.toString() })
        // The sixth row is off screen at first and only gets a view once scrolled to.
        list.scrollToPosition(5)
        s.idle()
        assertEquals("© 2024 Tarjeta de Descuentos", rows().last().text.toString())

        rows.take(3).forEach { it.performClick(); s.idle() }
        val site = "https://www.discount-card.example/"
        assertEquals(listOf("aviso-de-privacidad", "terminos-y-condiciones", "preguntas-frecuentes").map { site + it },
            device.handedOn.map { it.dataString })

        // A downloaded file that went missing comes back with the configuration.
        val header = File(RuntimeEnvironment.getApplication().filesDir, "ui-downloads/header.png")
        // delete returns true only for a file that exists, so this also proves the image had been
        // downloaded before.
        assertTrue(header.delete())
        rows[3].performClick()
        s.idle()
        assertTrue(header.length() > 0)
        assertTrue(s.shown is SettingsFragment)
    }
}
