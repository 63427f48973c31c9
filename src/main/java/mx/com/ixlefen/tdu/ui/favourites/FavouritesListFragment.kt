/*
 * Lists the user's favourite benefits and handles what the user does with them. The ViewModel is
 * built with an ApiHelper over the Retrofit service. LiveData observers connect it to the screen:
 * one toggles the loading indicator, one submits the list, one acts on redemption results and one
 * removes a single row. Row callbacks arrive through BenefitsListListener and become ViewModel
 * calls or navigation. Redemption results can open a message dialog, the digital card screen or
 * the browser.
 */
package mx.com.ixlefen.tdu.ui.favourites

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.databinding.FragmentFavouritesListBinding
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

/**
 * This fragment is passed as the DialogListener when the no-auth redemption dialog is opened.
 * leftClick and rightClick handle that dialog's two buttons.
 */
class FavouritesListFragment : Fragment(), BenefitsListListener, DialogListener {

    private val TAG = javaClass.simpleName
    private lateinit var fragmentBinding: FragmentFavouritesListBinding

    private lateinit var viewModel: FavouritesListViewModel

    private lateinit var favouritesListAdapter: FavouritesListAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        fragmentBinding = FragmentFavouritesListBinding.inflate(
            inflater,
            container, false
        )

        // Set ViewModel and DataBinding
        val factory = ViewModelFactory(ApiHelper(RetrofitClient.apiService))
        // The provider is scoped to this fragment, so the same ViewModel is returned after a
        // configuration change.
        viewModel = ViewModelProvider(this, factory).get(FavouritesListViewModel::class.java)
        fragmentBinding.viewModel = viewModel

        // Uses the view's lifecycle, so binding observers stop when the view is destroyed, even if
        // the fragment itself stays alive.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner

        // Set up recycler view for list display
        favouritesListAdapter = FavouritesListAdapter(this)
        fragmentBinding.benefitsList.adapter = favouritesListAdapter

        fragmentBinding.benefitsList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // The observers read favouritesListAdapter, so they must be set up after the adapter is
        // assigned.
        setupObservers()

        // This runs on every onCreateView, so the list reloads each time the view is recreated.
        viewModel.getFavourites()

        return fragmentBinding.root
    }

    private fun setupObservers() {
        viewModel.networkState.observe(viewLifecycleOwner, {
            Helpers.toogleLoading(requireActivity(), fragmentBinding.progressBar, it)
        })

        viewModel.benefits.observe(viewLifecycleOwner, {
            favouritesListAdapter.submitList(it)
        })

        viewModel.redemption.observe(viewLifecycleOwner, {
            // Null once shown: a new view of the screen does not show the same redemption again.
            if (it == null) return@observe
            viewModel.redemptionShown()
            // The outcomes are checked independently. A result with both a message and a store
            // benefit with a member opens the dialog and then the digital card.
            if (it.message != null) {
                openCustomDialog(it.message)
            }
            if (it.storeBenefit != null && it.member != null) {
                openDigitalCard(it.storeBenefit, it.member)
            }

            // A web link is opened only when the type id matches WEBLINK and a link is present.
            if (it.redemType?.id == TypeRedem.WEBLINK.id && it.redemType.link != null)
                openBrowser(it.redemType.link)
        })

        viewModel.refreshPosition.observe(viewLifecycleOwner, {
            // currentList is read-only, so a copy is edited and submitted as a new list. The rows
            // after the removed one are rebound, so the positions they pass back stay current.
            val myList = favouritesListAdapter.currentList.toMutableList()
            // The value must be a valid index into the current list, or removeAt throws. Example:
            // with 5 rows and position 1, 4 rows remain and notifyItemRangeChanged(1, 3) rebinds
            // rows 1 to 3.
            myList.removeAt(it)
            favouritesListAdapter.submitList(myList) { favouritesListAdapter.notifyItemRangeChanged(it, myList.size - it) }
        })
    }

    override fun showDetail(item: BenefitDetailCell?) {
        if (item == null) return

        // The hot-deal flag chooses the destination: terms detail for ordinary benefits, hot-deal
        // detail otherwise. Both receive the item as the navigation argument.
        if (!item.isHotdeal) {
            val directions =
                FavouritesListFragmentDirections.actionFavouritesListFragmentToDetailTermsFragment(
                    item
                )

            findNavController().navigate(directions)
        } else {
            val directions =
                FavouritesListFragmentDirections.actionFavouritesListFragmentToDetailHotdealFragment(
                    item
                )

            findNavController().navigate(directions)
        }

    }

    override fun toggleFavourite(item: BenefitDetailCell?, position: Int) {
        if (item != null) {
            val benefitId = item.benefitId
            val isFav = item.isFavourite

            // The item's current favourite flag decides the action: a favourite is removed,
            // anything else is added. The row position is passed along with the benefit id.
            if (isFav) viewModel.removeFavourite(benefitId, position)
            else viewModel.addFavourite(benefitId, position)
        }
    }

    override fun tryRedem(item: BenefitDetailCell?) {
        if (item != null) {
            // Only signed-in users reach the redemption request. Others get the no-auth dialog,
            // with this fragment handling its buttons.
            if (AuthController.isSignedIn()) {
                viewModel.redemBenefit(item.benefitId)
            } else {
                Helpers.openRedemNoAuthDialog(requireContext(), this)
            }

        }
    }

    private fun openDigitalCard(storeBenefit: StoreBenefit, member: Member) {
        val intent = Intent(context, DigitalCardActivity::class.java)
        // These extra keys have to match the ones DigitalCardActivity reads.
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

    override fun leftClick() {
        val callingIntent = Intent(requireContext(), WelcomeActivity::class.java)

        // Passes the localized "close" label to WelcomeActivity under the "closebutton" extra.
        callingIntent.putExtra("closebutton", getString(R.string.close))
        startActivity(callingIntent)
    }

    override fun rightClick() {
        // Opens the card purchase URL supplied by CustomUIHelper.
        openBrowser(CustomUIHelper.getUrlComprarTarjeta())
    }
}
