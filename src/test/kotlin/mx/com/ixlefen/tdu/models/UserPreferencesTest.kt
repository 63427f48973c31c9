/*
 * Checks that custom UI data cannot overwrite reserved preferences: a TOKEN entry in the list and
 * a PASSWORD image leave token and password as they were, TOKEN cannot be read back as custom UI,
 * and an ordinary key such as C17 keeps its value.
 */
package mx.com.ixlefen.tdu.models

import mx.com.ixlefen.tdu.service.dto.CustomUI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserPreferencesTest {
    @Test
    fun customUIKeysCannotReachTheReservedPreferences() {
        UserPreferences.token = "session-token"
        UserPreferences.setCustomUIData(listOf(CustomUI(clave = "TOKEN", idTipo = 1, valor = "from-server"),
            CustomUI(clave = "C17", idTipo = 2, valor = "#C62828")))
        UserPreferences.setCustomUIImage("PASSWORD", "x.png")

        assertEquals("session-token", UserPreferences.token)
        assertNull(UserPreferences.password)
        assertNull(UserPreferences.getAnyCustomUIByKey("TOKEN"))
        assertEquals("#C62828", UserPreferences.getAnyCustomUIByKey("C17"))
    }
}
