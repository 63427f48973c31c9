/*
 * Tests RegisterViewModel validation directly against the test server. errors() calls tryRegister,
 * then reads the seven error LiveData values in form order: name, last name, birthday, gender,
 * email, confirmation, password. One test walks from an empty form, through partly invalid values,
 * to a complete one, which is the only state that gets sent.
 */
package mx.com.ixlefen.tdu.ui.register

import android.os.Looper
import mx.com.ixlefen.tdu.TestServer
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegisterViewModelTest {
    private val required = "Este campo es obligatorio"
    private val badEmail = "El email debe tener el siguiente formato: ejemplo@dominio.com"
    private val otherEmail = "Las direcciones de email deben coincidir"
    private val weak = "El password debe contener al menos 8 caracteres, al menos una mayúscula y al menos un número"

    private fun RegisterViewModel.errors(): List<String?> {
        tryRegister()
        return listOf(nameError, lastNameError, birthdayError, genderError, emailError, email2Error, passwordError).map { it.value }
    }

    @Test
    fun everyFieldIsCheckedAtOnceAndOnlyACompleteFormIsSent() {
        TestServer.restart()
        val vm = RegisterViewModel(ApiHelper(RetrofitClient.apiService))
        assertEquals(List(7) { required }, vm.errors())

        vm.name.value = "J"
        vm.primaryLastName.value = "R"
        vm.birthday.value = "02/11/1978"
        vm.genderIndex.value = 1
        vm.email.value = "jorge@example"
        vm.email2.value = "Jorge@example.com"
        vm.password.value = "jorge2024"
        // A one-letter name or last name still counts as required. An email without a dot in the
        // domain is malformed. A confirmation differing only in case does not match. A password
        // without an uppercase letter is weak.
        assertEquals(listOf(required, required, null, null, badEmail, otherEmail, weak), vm.errors())

        vm.name.value = "Jo"
        vm.primaryLastName.value = "Ra"
        vm.email.value = "jorge@example.com"
        vm.email2.value = "jorge@example.com"
        // Each password breaks one rule: no lowercase letter, no digit, or only 7 characters.
        for (password in listOf("JORGE2024", "Jorgeramirez", "Jorge24")) {
            vm.password.value = password
            assertEquals(listOf(null, null, null, null, null, null, weak), vm.errors())
        }

        // Complete: it is sent, and the server's answer (no card was verified) comes back.
        vm.password.value = "Jorge2024"
        assertEquals(List(7) { null }, vm.errors())
        val end = System.currentTimeMillis() + 20000
        // Polls for up to 20 s, draining the main looper on every pass, because the server's
        // answer is posted to the main thread from a background call.
        while (vm.networkState.value?.message == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("El número de tarjeta no es válido", vm.networkState.value?.message)
    }
}
