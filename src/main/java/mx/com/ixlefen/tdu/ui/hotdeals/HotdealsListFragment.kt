/*
 * Shows a vertical list of hot-deal benefit cells, driven by a view model whose LiveData control
 * the loading indicator, the list contents, single-row refreshes and redemption results. On view
 * creation it builds the view model and adapter, registers the observers and asks the view model
 * for hot deals, passing the array from the navigation arguments. The adapter calls back through
 * the list-listener methods. Tapping a category pushes this same fragment with that category's
 * list, and tapping a hot deal opens its detail screen. Favourite toggles and redemptions go to
 * the view model. Redemption results come back through an observer and can show a message dialog,
 * the digital card screen and a browser link. Signed-out users get a dialog whose buttons lead to
 * the welcome screen or a purchase URL.
 */
package mx.com.ixlefen.tdu.ui.hotdeals

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.databinding.FragmentHotdealsListBinding
import mx.com.ixlefen.tdu.listeners.BenefitsListListener
import mx.com.ixlefen.tdu.listeners.DialogListener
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

class HotdealsListFragment : Fragment(), BenefitsListListener, DialogListener {

    private val TAG = javaClass.simpleName

    private lateinit var fragmentBinding: FragmentHotdealsListBinding
    private lateinit var hotdealsListAdapter: HotdealsListAdapter
    private lateinit var viewModel: HotdealsListViewModel

    companion object {
        /**
         * Compile-time ids passed unchanged to getHotDeals together with the argument list.
         */
        const val storeTypeId = 0
        const val benefitTypeId = 2
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        fragmentBinding = FragmentHotdealsListBinding.inflate(inflater, container, false)

        // Scoping to this fragment keeps the view model across configuration changes; the factory
        // receives an ApiHelper built on the shared Retrofit service.
        viewModel = ViewModelProvider(this, ViewModelFactory(ApiHelper(RetrofitClient.apiService)))
            .get(HotdealsListViewModel::class.java)
        fragmentBinding.viewModel = viewModel
        // Lets binding expressions on viewModel follow its LiveData, tied to the view's lifecycle
        // rather than the fragment's.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner

        hotdealsListAdapter = HotdealsListAdapter(this)

        fragmentBinding.benefitsList.adapter = hotdealsListAdapter

        fragmentBinding.benefitsList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)


        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so each
        // new view registers a fresh set without duplicates.
        setupObservers()

        val listFromArgs = getBenefitsListByArgs()

        // Runs on every view creation, including a return from the back stack, so the request is
        // repeated then.
        viewModel.getHotDeals(listFromArgs, storeTypeId, benefitTypeId)

        return fragmentBinding.root
    }

    private fun setupObservers() {
        viewModel.networkState.observe(viewLifecycleOwner) { networkState ->
            Helpers.toogleLoading(
                requireActivity(),
                fragmentBinding.progressBar,
                networkState
            )
        }

        viewModel.benefits.observe(viewLifecycleOwner) { list ->
            hotdealsListAdapter.submitList(list)
        }

        viewModel.redemption.observe(viewLifecycleOwner) { redemption ->
            // Null once shown: a new view of the screen does not show the same redemption again.
            if (redemption == null) return@observe
            viewModel.redemptionShown()

            // The three outcomes are checked independently, so one redemption can show a dialog,
            // open the card and open a link together.
            redemption.message?.let { message ->
                openCustomDialog(message)
            }

            val storeBenefit = redemption.storeBenefit
            val member = redemption.member
            // The card screen needs both objects; if either is null it is skipped.
            if (storeBenefit != null && member != null) {

                openDigitalCard(storeBenefit, member)
            }

            val redemType = redemption.redemType

            // Redemption type 5 is redeemed through an external link
            if (redemType != null && redemType.id == TypeRedem.WEBLINK.id) {
                redemType.link?.let { link ->
                    openBrowser(link)
                }
            }
        }

        viewModel.refreshPosition.observe(viewLifecycleOwner) {
            // Rebinds only the row at the posted index instead of resubmitting the whole list.
            hotdealsListAdapter.notifyItemChanged(it)
        }
    }

    /**
     * The navArgs delegate reads this fragment's arguments; with no hotdeals argument the result
     * stays null rather than an empty list.
     */
    private fun getBenefitsListByArgs(): List<BenefitDetailCell>? {
        val args: HotdealsListFragmentArgs by navArgs()
        return args.hotdeals?.toList()
    }

    override fun showDetail(item: BenefitDetailCell?) {

        item?.let { benefit ->

            if (benefit.isHotdealCategory) {

                // getHotdealsByCategory returns its list directly, and the action pushes another
                // instance of this fragment showing only that list.
                viewModel.getHotdealsByCategory(benefit.hotdealCategory).also { list ->
                    findNavController().navigate(
                        HotdealsListFragmentDirections
                            .actionHotdealsListFragmentSelf(list.toTypedArray())
                    )
                }
                // A cell flagged as both a category and a hot deal is therefore handled only as a
                // category; a cell with neither flag does nothing.
                return
            }

            if (benefit.isHotdeal) {
                findNavController().navigate(
                    HotdealsListFragmentDirections
                        .actionHotdealsListFragmentToDetailHotdealFragment(benefit)
                )
            }
        }

    }


    /**
     * The row position is handed to the view model alongside the id.
     */
    override fun toggleFavourite(item: BenefitDetailCell?, position: Int) {

        item?.let { cell ->

            val idBenefit = cell.benefitId

            // The cell's current flag picks the direction: a favourite is removed, anything else
            // is added.
            if (cell.isFavourite) {
                viewModel.removeFavourite(idBenefit, position)
            } else {
                viewModel.addFavourite(idBenefit, position)
            }
        }
    }

    override fun tryRedem(item: BenefitDetailCell?) {

        item?.let { cell ->

            val idBenefit = cell.benefitId



            // Signed-out users get a dialog with this fragment as its listener instead of a
            // request; leftClick and rightClick handle its buttons.
            if (AuthController.isSignedIn()) {
                viewModel.redemBenefit(idBenefit)
            } else {
                Helpers.openRedemNoAuthDialog(requireContext(), this)
            }
        }
    }


    private fun openDigitalCard(storeBenefit: StoreBenefit, member: Member) {

        val intent = Intent(context, DigitalCardActivity::class.java)

        // Both objects travel as intent extras under these fixed string keys.
        intent.putExtra("KEY_STORE_BENEFIT", storeBenefit)
        intent.putExtra("KEY_MEMBER", member)

        startActivity(intent)

    }

    private fun openCustomDialog(message: Message) {
        Helpers.openRedemMessageDialog(
            requireContext(),
            message.title,
            message.message
        )
    }

    private fun openBrowser(link: String) {
        Helpers.openBrowser(requireActivity(), link)
    }

    //region Dialog Listener

    override fun leftClick() {
        // Opens the welcome screen, passing the localized close label as the "closebutton" extra.
        val goToLogin = Intent(this.requireContext(), WelcomeActivity::class.java)
        goToLogin.putExtra(
            "closebutton",
            getString(R.string.close)
        )
        startActivity(goToLogin)
    }

    override fun rightClick() {
        // Opens the URL returned by CustomUIHelper.getUrlComprarTarjeta through the same browser
        // helper used for web-link redemptions.
        openBrowser(CustomUIHelper.getUrlComprarTarjeta())
    }

    // endregion

}
