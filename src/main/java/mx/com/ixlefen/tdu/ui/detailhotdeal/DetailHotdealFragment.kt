/*
 * Shows a hot deal's detail taken from navigation arguments and lets the user redeem it through
 * DetailHotDealViewModel. onCreateView builds the binding and view model and registers the
 * observers. onViewCreated then binds the detail, fills the image pager and, unless the benefit is
 * marked noBranch, adds a menu item that navigates to branches. Redeem taps reach tryRedem:
 * signed-out users get a dialog whose buttons call leftClick or rightClick, while signed-in users
 * start the request. Its result can open a message dialog, the digital card and a browser link.
 */
package mx.com.ixlefen.tdu.ui.detailhotdeal

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.onNavDestinationSelected
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.databinding.FragmentDetailHotdealBinding
import mx.com.ixlefen.tdu.listeners.DialogListener
import mx.com.ixlefen.tdu.listeners.HotdealDetailListener
import mx.com.ixlefen.tdu.models.BenefitDetailCell
import mx.com.ixlefen.tdu.models.Member
import mx.com.ixlefen.tdu.models.Message
import mx.com.ixlefen.tdu.models.StoreBenefit
import mx.com.ixlefen.tdu.models.enums.TypeRedem
import mx.com.ixlefen.tdu.objects.AuthController
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.tools.CustomUIHelper
import mx.com.ixlefen.tdu.tools.Helpers
import mx.com.ixlefen.tdu.ui.base.ViewModelFactory
import mx.com.ixlefen.tdu.ui.digitalcard.DigitalCardActivity
import mx.com.ixlefen.tdu.ui.welcome.WelcomeActivity

class DetailHotdealFragment : Fragment(), HotdealDetailListener, DialogListener {

    /**
     * Both lateinit fields are set in onCreateView, so nothing may touch them before that call.
     */
    private lateinit var fragmentBinding: FragmentDetailHotdealBinding
    private lateinit var viewModel: DetailHotDealViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentBinding =
            FragmentDetailHotdealBinding.inflate(inflater, container, false)

        // The factory supplies the ApiHelper the view model needs; scoping to this fragment keeps
        // one instance across configuration changes.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitClient.apiService))
        )[DetailHotDealViewModel::class.java]

        // Lets data-bound expressions in the layout follow the view's lifecycle rather than the
        // fragment's.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner
        setupObservers()
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val detail = getBenefitDetailByArgs()
        fragmentBinding.detail = detail
        fragmentBinding.listener = this

        // Only images whose type name is exactly "Detalle" or "Vuelta" reach the pager; a missing
        // hotdeal or image list gives an empty pager.
        val hotdealImages = (detail.storeBenefit?.benefit?.hotdeal?.images ?: emptyList())
            .filter { it.imageType?.name == "Detalle" || it.imageType?.name == "Vuelta" }

        val imagesAdapter = HotdealItemAdapter(hotdealImages)
        fragmentBinding.pagerHotdeal.adapter = imagesAdapter
        // The indicator is attached after the adapter is set so it reads the right page count.
        fragmentBinding.cicleIndicator.setViewPager(fragmentBinding.pagerHotdeal)

        // A null or false noBranch both show the branches menu; only true hides it.
        if (detail.storeBenefit?.benefit?.noBranch != true) {
            val menuHost: MenuHost = requireActivity()
            // Bound to viewLifecycleOwner at RESUMED, so the item is shown only while the view is
            // resumed and removed with the view.
            menuHost.addMenuProvider(object : MenuProvider {

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.terms_menu, menu)
                    // The first item of terms_menu gets the branches icon, so the menu must have
                    // at least one item.
                    menu.getItem(0).icon = CustomUIHelper.getMenuBranches()
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.detailBranchMenu -> {
                            // Arguments are read again here instead of reusing detail from
                            // onViewCreated.
                            val benefit = getBenefitDetailByArgs()
                            val navDirections =
                                DetailHotdealFragmentDirections.actionDetailHotdealFragmentToDetailBranchFragment(
                                    benefit
                                )
                            findNavController().navigate(navDirections)

                            menuItem.onNavDestinationSelected(findNavController())
                        }
                        else -> {
                            // Any other item id is reported as not handled.
                            false
                        }
                    }
                }

            }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
    }

    private fun setupObservers() {
        viewModel.networkState.observe(viewLifecycleOwner) {
            // Each state change, including errors, toggles the progress bar through
            // Helpers.toogleLoading.
            Helpers.toogleLoading(requireActivity(), fragmentBinding.progressBar, it)
        }

        viewModel.redemption.observe(viewLifecycleOwner) {
            // Null once shown: a new view of the screen does not show the same redemption again.
            if (it == null) return@observe
            // Clearing re-triggers this observer with null, which the early return above skips.
            viewModel.redemptionShown()
            // The message dialog, digital card and link are independent checks, so one redemption
            // can open all three.
            it.message?.also { message -> openCustomDialog(message) }

            // The digital card opens only when both the store benefit and the member are present.
            if (it.storeBenefit != null && it.member!= null) {
                openDigitalCard(it.storeBenefit, it.member)
            }

            // Redemption type 5 opens an external link
            if (it.redemType != null && it.redemType.id == TypeRedem.WEBLINK.id) {
                it.redemType.link?.also { link -> openBrowser(link) }
            }
        }
    }

    private fun getBenefitDetailByArgs(): BenefitDetailCell {
        val args: DetailHotdealFragmentArgs by navArgs()
        return args.benefitDetailCell
    }

    override fun tryRedem(item: BenefitDetailCell?) {

        // A null item does nothing.
        item?.let {

            if (!AuthController.isSignedIn()) {
                // This fragment is the dialog's listener, so its buttons come back to leftClick
                // and rightClick.
                Helpers.openRedemNoAuthDialog(requireContext(), this)
            } else {
                viewModel.redemBenefit(item.benefitId)
            }
        }
    }

    /**
     * METODOS DE APOYO
     */
    private fun openDigitalCard(storeBenefit: StoreBenefit, member: Member) {
        // Passing these objects as extras requires them to be Parcelable or Serializable.
        val intent = Intent(context, DigitalCardActivity::class.java).apply {
            putExtra("KEY_STORE_BENEFIT", storeBenefit)
            putExtra("KEY_MEMBER", member)
        }
        startActivity(intent)
    }

    private fun openCustomDialog(message: Message) {
        Helpers.openRedemMessageDialog(requireContext(), message.title, message.message)
    }

    private fun openBrowser(link: String) {
        Helpers.openBrowser(requireActivity(), link)
    }

    override fun leftClick() {
        // The welcome screen receives the localized close label under the "closebutton" key.
        val intent = Intent(requireContext(), WelcomeActivity::class.java).apply {
            putExtra("closebutton", getString(R.string.close))
        }

        startActivity(intent)
    }

    override fun rightClick() {
        // Opens the card purchase URL given by CustomUIHelper in the browser.
        openBrowser(CustomUIHelper.getUrlComprarTarjeta())
    }
}
