/*
 * Runs the directory screens as a returning guest against a freshly restarted test server. It
 * covers the giros in the spinner, the benefit rows and their terms, the states list, and branches
 * with navigation and calls, and it also checks the hot deal image choice in
 * DirectoryListViewModel. returningGuest runs before each test and sets main, which every helper
 * reads. choose waits for the giros, selects one by name and waits for its one row, after which
 * storeName and openFirstBenefit work on row 0. Requests are checked through sent, which collects
 * the lines printed to standard output while a block runs, so a path missing from them means that
 * request was not made.
 */
package mx.com.ixlefen.tdu.ui.directory

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.karumi.dexter.DexterActivity
import java.io.File
import java.lang.reflect.Proxy
import mx.com.ixlefen.tdu.MainActivity
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.TestServer
import mx.com.ixlefen.tdu.host.Device
import mx.com.ixlefen.tdu.models.StoreType
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiService
import mx.com.ixlefen.tdu.service.dto.TDUBeneficio
import mx.com.ixlefen.tdu.service.dto.TDUComercio
import mx.com.ixlefen.tdu.service.dto.TDUComercioBeneficio
import mx.com.ixlefen.tdu.service.dto.TDUHotDeal
import mx.com.ixlefen.tdu.service.dto.TDUHotDealImagen
import mx.com.ixlefen.tdu.service.dto.TDUHotDealTipoImagen
import mx.com.ixlefen.tdu.ui.detailbranch.DetailBranchFragment
import mx.com.ixlefen.tdu.ui.detailterms.DetailTermsFragment
import mx.com.ixlefen.tdu.ui.mappin.MapPinFragment
import mx.com.ixlefen.tdu.ui.row
import mx.com.ixlefen.tdu.ui.screen
import mx.com.ixlefen.tdu.ui.sent
import mx.com.ixlefen.tdu.ui.startAsGuest
import mx.com.ixlefen.tdu.ui.states.StatesListFragment
import mx.com.ixlefen.tdu.ui.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class DirectoryJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val device = Device()
    private lateinit var main: MainActivity

    /**
     * The server restarts and the onboarding flag is set before the launch, so each test starts
     * from the same data.
     */
    @Before
    fun returningGuest() {
        TestServer.restart()
        UserPreferences.hasOnboardingShowed = true
        main = device.startAsGuest()
    }

    private fun spinner() = main.view<Spinner>(R.id.girosSpinner)
    private fun benefits() = main.view<RecyclerView>(R.id.benefitsList)

    /**
     * Names of all spinner entries, the placeholder included, in spinner order.
     */
    private fun giros() = (0 until spinner().count).map { (spinner().getItemAtPosition(it) as StoreType).name }

    /** Picks the giro once the giros are there and waits for its one benefit. */
    private fun choose(giro: String) {
        // The count passes one once the giros follow the placeholder entry.
        device.until { spinner().count > 1 }
        spinner().setSelection(giros().indexOf(giro))
        device.until { benefits().childCount == 1 }
    }

    private fun storeName() = benefits().row(0).findViewById<TextView>(R.id.storeName).text.toString()

    private fun openFirstBenefit() {
        benefits().row(0).findViewById<View>(R.id.benefitContainer).performClick()
        assertTrue(device.until { main.screen is DetailTermsFragment })
    }

    @Test
    fun j12TheChosenGiroListsItsBenefitsAndOneOpensItsTerms() {
        device.until { spinner().count > 1 }
        assertEquals(listOf("Selecciona una opción", "Restaurantes", "Entretenimiento", "Salud y Belleza", "Viajes"), giros())
        choose("Restaurantes")
        assertEquals("La Cocina de Doña Lupe", storeName())
        assertEquals("15% de descuento\nEn alimentos y bebidas", benefits().row(0).findViewById<TextView>(R.id.promotion).text.toString())
        openFirstBenefit()
    }

    @Test
    fun spinnerPlaceholdersSendNothingAndTheShownGiroIsNotReloadedOnReturn() {
        choose("Entretenimiento")
        // Selecting the placeholder at position 0 and waiting 1500 ms must produce no comercios
        // request, and the list keeps the chosen giro's store.
        val placeholder = sent { spinner().setSelection(0); device.until(1500) { false } }
        assertTrue(placeholder.none { "/api/comercios" in it })
        assertEquals("Cinema Plaza", storeName())
        openFirstBenefit()
        val back = sent {
            main.onBackPressedDispatcher.onBackPressed()
            // Entretenimiento sits at position 2 after the placeholder and Restaurantes, so this
            // waits for the list to come back with the same selection and its one row.
            device.until { main.screen is DirectoryListFragment && spinner().selectedItemPosition == 2 && benefits().childCount == 1 }
            device.until(1500) { false }
        }
        assertEquals("Cinema Plaza", storeName())
        // Going back reloads the giros but must not ask for the stores again.
        assertTrue(back.any { "/api/catalogos/giros" in it } && back.none { "/api/comercios" in it })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // images decode as on a device: a missing file gives no bitmap
    fun j13TheChosenStateIsStoredAndReloadsTheDirectoryAndCurrentLocationShowsTheMap() {
        choose("Restaurantes")
        fun openStates(): RecyclerView {
            shadowOf(main).clickMenuItem(R.id.statesListFragment)
            // At least three rows are needed: the current location row and two states.
            device.until { main.screen is StatesListFragment && main.view<RecyclerView>(R.id.statesList).childCount >= 3 }
            return main.view(R.id.statesList)
        }
        // Without its downloaded checkbox image a state's box keeps the platform's look.
        File(app.filesDir, "ui-downloads/" + UserPreferences.getAnyCustomUIByKey("IMG64")).delete()
        val states = openStates()
        // Each row pairs its name with its checkbox; only the stored state, Ciudad de México with
        // id 9 as checked below, is ticked.
        assertEquals(listOf("Ubicación Actual" to false, "Ciudad de México" to true, "Jalisco" to false), (0 until 3).map {
            states.row(it).findViewById<TextView>(R.id.stateName).text.toString() to states.row(it).findViewById<CheckBox>(R.id.selectState).isChecked
        })
        // The state already chosen only goes back.
        val same = sent { states.row(1).performClick(); device.until { main.screen is DirectoryListFragment }; device.until(1500) { false } }
        assertTrue(same.none { "/api/comercios" in it })
        assertEquals(9, UserPreferences.idStateSelected)
        // The fourth row is off screen, so the list scrolls and waits for its holder before the
        // tap.
        openStates().let { it.scrollToPosition(3); device.until { it.findViewHolderForAdapterPosition(3) != null }; it.row(3).performClick() }
        // A store name other than the previous one shows that the list has reloaded for the new
        // state.
        device.until { main.screen is DirectoryListFragment && benefits().childCount == 1 && storeName() != "La Cocina de Doña Lupe" }
        assertEquals(19, UserPreferences.idStateSelected)
        assertEquals("Tacos El Güero", storeName())
        // The current location row opens MapPinFragment, found among the nav host's children, and
        // leaves the stored state at 19.
        openStates().row(0).performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
        assertTrue(device.until { host.childFragmentManager.fragments.any { it is MapPinFragment } })
        assertEquals(19, UserPreferences.idStateSelected)
    }

    @Test
    fun j16TheTermsShowTheStorePromotionAndTermsAndTheWebButtonHandsOnTheBrowser() {
        choose("Viajes")
        openFirstBenefit()
        assertEquals("10% en paquetes vacacionales reservando en línea", main.view<TextView>(R.id.promotion).text.toString())
        assertEquals("Válido en reservaciones hechas desde la liga del beneficio.", main.view<TextView>(R.id.terms).text.toString())
        main.view<TextView>(R.id.webpage).performClick()
        // The web button hands on one intent carrying the store's web address.
        device.until { device.handedOn.isNotEmpty() }
        assertEquals("https://www.viajes-horizonte.example", device.handedOn.single().dataString)
        // A benefit without branches has no branches icon.
        assertNull(shadowOf(main).optionsMenu.findItem(R.id.detailBranchMenu))
    }

    @Test
    fun j17TheBranchesShowAddressAndPhoneOfferMapsOrWazeAndCallAfterThePermission() {
        choose("Restaurantes")
        openFirstBenefit()
        shadowOf(main).clickMenuItem(R.id.detailBranchMenu)
        device.until { main.screen is DetailBranchFragment && main.view<RecyclerView>(R.id.branchesList).childCount == 1 }
        val row = main.view<RecyclerView>(R.id.branchesList).row(0)
        assertEquals(listOf("Doña Lupe Roma", "Av. Álvaro Obregón 120, Roma Norte", "55 5550 1234"),
            listOf(R.id.branchName, R.id.branchAddress, R.id.branchPhone).map { row.findViewById<TextView>(it).text.toString() })

        // Tapping the address opens a dialog listing two navigation apps; the first hands on a
        // navigation intent with the branch coordinates, addressed to that app's package.
        row.findViewById<View>(R.id.llayoutBranchAddress).performClick()
        val ways = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("Google Maps", "Waze"), (0 until ways.listView.count).map { ways.listView.getItemAtPosition(it).toString() })
        shadowOf(ways.listView).performItemClick(0)
        device.until { device.handedOn.isNotEmpty() }
        assertEquals("google.navigation:q=19.4194,-99.1617" to "com.google.android.apps.maps", device.handedOn.last().let { it.dataString to it.`package` })

        // Refused, then granted: the call goes out only after the permission.
        fun tapPhone(result: Int) {
            row.findViewById<View>(R.id.llayoutBranchPhone).performClick()
            device.until { device.top is DexterActivity }
            val dexter = device.top
            val request = shadowOf(dexter).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.CALL_PHONE), request.requestedPermissions.toList())
            if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
            dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
            device.until { device.top is MainActivity }
        }
        tapPhone(PackageManager.PERMISSION_DENIED)
        assertEquals("No se puede ejecutar la operación.", ShadowToast.getTextOfLatestToast())
        assertTrue(device.handedOn.none { it.action == Intent.ACTION_CALL })
        tapPhone(PackageManager.PERMISSION_GRANTED)
        assertTrue(device.until { device.handedOn.any { it.action == Intent.ACTION_CALL } })
        // The call goes to the number's digits without the spaces shown in the row.
        assertEquals("tel:5555501234", device.handedOn.last { it.action == Intent.ACTION_CALL }.dataString)
    }

    @Test
    fun aHotDealWithoutOneCellImageIsListedWithTheFirstOrNone() {
        // Builds a store and benefit with the given id, whose hot deal has one image per given
        // type, each at /hotdeals/id/index.jpg.
        fun deal(id: Int, vararg types: String) = TDUComercioBeneficio(TDUComercio(id = id, nombre = "Comercio $id", logoURL = null),
            TDUBeneficio(id = id, promoCorta = "Promo $id", hotDeal = TDUHotDeal(id = id, imagenes = types.mapIndexed { i, type ->
                TDUHotDealImagen(i, TDUHotDealTipoImagen(i, type), "/hotdeals/$id/$i.jpg") })))
        val answer = listOf(deal(1, "Detalle"), deal(2, "Celda", "Celda"))
        // The proxy answers every ApiService call with the two deals, so the view model runs
        // without the test server.
        val service = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, _ ->
            Response.success(answer)
        } as ApiService
        val viewModel = DirectoryListViewModel(ApiHelper(service))
        viewModel.getDirectorioByEstado(1, 1)
        device.until(10000) { viewModel.benefits.value != null }
        // Deal 1 has no Celda image and gets no promoURL; deal 2 has two and gets its first,
        // joined to the test server's baseUrl without the path's leading slash.
        assertEquals(listOf(null, TestServer.server.baseUrl + "hotdeals/2/0.jpg"), viewModel.benefits.value!!.map { it.promoURL })
    }
}
