/*
 * Covers the hot deals tab. Two tests run the app against TestServer, restarted before each test
 * so no earlier server state remains; the last test drives HotdealsListViewModel alone with a
 * proxy ApiService. The list fragment first shows one cover per category in its RecyclerView, and
 * after a cover is tapped the same list shows that category's deals. The shown and deals helpers
 * read that adapter. Another test checks that opening a deal's detail and coming back does not
 * repeat an earlier redemption's navigation to the digital card.
 */
package mx.com.ixlefen.tdu.ui.hotdeals

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.lang.reflect.Proxy
import mx.com.ixlefen.tdu.MainActivity
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.TestServer
import mx.com.ixlefen.tdu.host.Device
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.ApiService
import mx.com.ixlefen.tdu.service.dto.TDUBeneficio
import mx.com.ixlefen.tdu.service.dto.TDUComercio
import mx.com.ixlefen.tdu.service.dto.TDUComercioBeneficio
import mx.com.ixlefen.tdu.service.dto.TDUHotDeal
import mx.com.ixlefen.tdu.service.dto.TDUHotDealCategoria
import mx.com.ixlefen.tdu.ui.detailhotdeal.DetailHotdealFragment
import mx.com.ixlefen.tdu.ui.digitalcard.DigitalCardActivity
import mx.com.ixlefen.tdu.ui.launchAsMember
import mx.com.ixlefen.tdu.ui.row
import mx.com.ixlefen.tdu.ui.screen
import mx.com.ixlefen.tdu.ui.sent
import mx.com.ixlefen.tdu.ui.startAsGuest
import mx.com.ixlefen.tdu.ui.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class HotdealsJobsTest {
    private val device = Device()

    @Before
    fun returningGuest() {
        TestServer.restart()
        // Marks onboarding as seen so that start-up goes past it.
        UserPreferences.hasOnboardingShowed = true
    }

    /**
     * Taps the bottom navigation item that has the hot deals destination's id.
     */
    private fun MainActivity.openHotDeals() = findViewById<View>(R.id.hotdealsListFragment).performClick()

    private fun MainActivity.deals() = view<RecyclerView>(R.id.benefitsList)

    @Test
    fun j11CategoryCoversOpenTheirDealsAndADealOpensItsDetail() {
        val main = device.startAsGuest()
        main.openHotDeals()
        // Two children means the two category covers have been laid out.
        device.until { main.screen is HotdealsListFragment && main.deals().childCount == 2 }
        // Mexico City's two hot deals are in two categories: one cover each, in the order first seen.
        assertEquals(listOf("Entretenimiento", "Restaurantes"), main.shown().map { it.hotdealCategory?.name })
        // The cover image loads asynchronously, so this waits for the drawable, and the assertion
        // fails on a timeout.
        assertTrue(device.until { main.deals().row(0).findViewById<ImageView>(R.id.imgCategory).drawable != null })
        main.deals().row(0).findViewById<View>(R.id.categoryContainer).performClick()
        // The fragment stays the same after a cover is tapped, so only the appearance of a deal
        // row's benefitContainer shows that the list changed.
        device.until { main.screen is HotdealsListFragment && main.deals().findViewById<View>(R.id.benefitContainer) != null }
        assertEquals(listOf("Cinema Plaza"), main.shown().map { it.store })
        main.deals().row(0).findViewById<View>(R.id.benefitContainer).performClick()
        device.until { main.screen is DetailHotdealFragment }
        // The pager shows the deal's "Detalle" and "Vuelta" images ("Celda" is the list's).
        assertEquals(2, main.view<ViewPager2>(R.id.pagerHotdeal).adapter!!.itemCount)
    }

    /**
     * Each cell holds either a hot deal category, for a cover, or a single deal.
     */
    private fun MainActivity.shown() = (deals().adapter as HotdealsListAdapter).currentList

    @Test
    fun aRedemptionFromTheDealsOpensTheCardOnceEvenAfterADealsDetailAndBack() {
        device.launchAsMember("ana.lopez@example.com", "AnaTdu2024")
        device.until { device.top is MainActivity }
        val main = device.top as MainActivity
        main.openHotDeals()
        device.until { main.screen is HotdealsListFragment && main.deals().childCount == 2 }
        main.deals().row(0).findViewById<View>(R.id.categoryContainer).performClick()
        device.until { main.screen is HotdealsListFragment && main.deals().findViewById<View>(R.id.benefitContainer) != null }
        main.deals().row(0).findViewById<View>(R.id.imgRedem).performClick()
        // Redeeming from a deal row opens the digital card; the test closes it and returns to the
        // list.
        device.until { device.top is DigitalCardActivity }
        device.top.findViewById<View>(R.id.btnClose).performClick()
        device.until { device.top is MainActivity }

        main.deals().row(0).findViewById<View>(R.id.benefitContainer).performClick()
        device.until { main.screen is DetailHotdealFragment }
        main.onBackPressedDispatcher.onBackPressed()
        device.until { main.screen is HotdealsListFragment && main.deals().findViewById<View>(R.id.benefitContainer) != null }
        // The condition is never true, so the device runs for the whole 1500 wait. Any delayed
        // repeat of the redemption's navigation would happen here and show up in the count below.
        device.until(1500) { false }
        assertEquals(1, device.shown.count { it == "DigitalCardActivity" })
    }

    @Test
    fun withoutAStateTheMissingParameterShowsAndNothingIsSent() {
        // A state id of 0 fails the idEstado > 0 check that the toast reports.
        UserPreferences.idStateSelected = 0
        val main = device.startAsGuest()
        val requests = sent {
            main.openHotDeals()
            device.until { ShadowToast.getTextOfLatestToast() != null }
        }
        assertEquals("Missing Parameter: idEstado > 0", ShadowToast.getTextOfLatestToast())
        // The missing parameter stops the call before any store request is recorded.
        assertTrue(requests.none { "/api/comercios" in it })
    }

    /**
     * Builds a deal whose store and benefit share one id. A null category gives a deal with no
     * category, and a category id n gives a cover at the relative path /portada/n.jpg.
     */
    private fun deal(id: Int, category: Int?) = TDUComercioBeneficio(
        TDUComercio(id = id, nombre = "Comercio $id", logoURL = null),
        TDUBeneficio(id = id, promoCorta = "Promo $id", hotDeal = TDUHotDeal(id = id,
            categoria = category?.let { TDUHotDealCategoria(it, "Categoría $it", "/portada/$it.jpg") })))

    @Test
    fun dealsAreGroupedIntoCategoryCoversInFirstSeenOrderThenTheUncategorised() {
        val answer = listOf(deal(1, 7), deal(2, null), deal(3, 5), deal(4, 7), deal(5, null))
        // The handler ignores the method and its arguments and answers every call with
        // Response.success(answer), so any ApiService call that ApiHelper makes returns this list.
        val service = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, _ ->
            Response.success(answer)
        } as ApiService
        val viewModel = HotdealsListViewModel(ApiHelper(service))
        viewModel.getHotDeals(null, 0, 2)
        val end = System.currentTimeMillis() + 10000
        // Runs the main looper until the view model posts benefits, or until 10 seconds pass; the
        // !! below then fails if nothing was posted.
        while (viewModel.benefits.value == null && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        val cells = viewModel.benefits.value!!
        // Worked example: the categories in input order are 7, null, 5, 7, null. Covers come in
        // the order first seen, c7 (from deal 1) then c5 (from deal 3), and the uncategorised
        // deals follow as d2 and d5. Deal 4 joins c7 and gets no cell of its own.
        assertEquals(listOf("c7", "c5", "d2", "d5"), cells.map { it.hotdealCategory?.let { c -> "c${c.id}" } ?: "d${it.benefitId}" })
        // The category's relative cover path is resolved against the test server's base URL.
        assertEquals(TestServer.server.baseUrl + "portada/7.jpg", cells[0].hotdealCategory!!.imageBaseURL)
        // Returns a category's deals in input order, so 7 gives deals 1 and 4. A null category
        // gives an empty list, not the uncategorised deals.
        assertEquals(listOf(1, 4), viewModel.getHotdealsByCategory(cells[0].hotdealCategory).map { it.benefitId })
        assertEquals(listOf(3), viewModel.getHotdealsByCategory(cells[1].hotdealCategory).map { it.benefitId })
        assertEquals(emptyList<Int>(), viewModel.getHotdealsByCategory(null).map { it.benefitId })
    }
}
