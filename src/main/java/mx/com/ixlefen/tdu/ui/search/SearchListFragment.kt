/*
 * Lets the user search stores by name, lists the matching benefits vertically, and handles
 * favourite, detail and redemption taps from that list. onCreateView builds the view model over
 * the Retrofit service, attaches the adapter, and then registers the observers and the search
 * view. Each submitted search goes to the view model with the last location reported by the base
 * location fragment. Redemption results come back through LiveData and can open a message dialog,
 * the digital card activity and a browser link, in that order.
 */
package mx.com.ixlefen.tdu.ui.search

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.databinding.FragmentSearchListBinding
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
import mx.com.ixlefen.tdu.tools.ToastMessage
import mx.com.ixlefen.tdu.ui.base.BaseLocationFragment
import mx.com.ixlefen.tdu.ui.base.ViewModelFactory
import mx.com.ixlefen.tdu.ui.digitalcard.DigitalCardActivity
import mx.com.ixlefen.tdu.ui.welcome.WelcomeActivity

class SearchListFragment: BaseLocationFragment(true), BenefitsListListener, DialogListener {

    companion object {
        /**
         * Benefit type id sent with every search submitted from this screen.
         */
        const val benefitTypeId = 0
    }

    private lateinit var fragmentBinding: FragmentSearchListBinding
    private lateinit var searchListAdapter: SearchListAdapter
    /**
     * Last location passed to showUserLocation, and null until one is reported, in which case
     * searches are sent with a null location.
     */
    private var userLocation: Location? = null
    private lateinit var viewModel: SearchListViewModel
    private val TAG = javaClass.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        fragmentBinding = FragmentSearchListBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the view model and its LiveData survive configuration
        // changes while the fragment lives.
        viewModel = ViewModelProvider(this, ViewModelFactory(
            ApiHelper(RetrofitClient.apiService)
        )).get(SearchListViewModel::class.java)
        fragmentBinding.viewModel = viewModel
        // Lets binding expressions in the layout observe the view model's LiveData only while the
        // view exists.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner
        searchListAdapter = SearchListAdapter(this)
        fragmentBinding.benefitsList.adapter = searchListAdapter
        fragmentBinding.benefitsList.layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )
        // Must run after the adapter is assigned, because the benefits and refresh observers call
        // into it.
        setupObservers()
        setupSearchView()
        return fragmentBinding.root
    }

    private fun setupObservers() {
        viewModel.networkState.observe(viewLifecycleOwner, Observer {
            Helpers.toogleLoading(requireActivity(), fragmentBinding.progressBar, it)
        })
        viewModel.benefits.observe(viewLifecycleOwner, Observer {
            searchListAdapter.submitList(it)
        })
        viewModel.redemption.observe(viewLifecycleOwner, Observer { redem ->
            // Null once shown: a new view of the screen does not show the same redemption again.
            if (redem == null) return@Observer
            viewModel.redemptionShown()
            // Each part of a redemption that is present is acted on by itself, so one result can
            // open a dialog, an activity and the browser together.
            redem.message?.let { openCustomDialog(it) }
            val storeBenefit = redem.storeBenefit
            val member = redem.member
            if (storeBenefit != null && member != null) {
                openDigitalCard(storeBenefit, member)
            }
            val type = redem.redemType
            val link = type?.link
            // Redemption type 5 opens its link in the browser
            if (type != null && type.id == TypeRedem.WEBLINK.id && link != null) {
                openBrowser(link)
            }
        })
        viewModel.refreshPosition.observe(viewLifecycleOwner, Observer {
            // The value is the adapter position to redraw, such as the position passed from
            // toggleFavourite.
            searchListAdapter.notifyItemChanged(it)
        })
    }

    private fun setupSearchView() {
        fragmentBinding.searchView.queryHint = "Escribe el nombre del comercio"
        val searchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        fragmentBinding.searchView.apply {
            setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
        }
        fragmentBinding.searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query counts as length 0. With the query "a" (length 1) the hint toast is
                // shown, and with "ab" a search is sent.
                if ((query?.length ?: 0) > 1) {
                    viewModel.getStoresGroupByState(query ?:"", benefitTypeId, userLocation)
                } else {
                    ToastMessage.showSuccessMessage(requireContext(),"Debes escribir al menos 2 letras", Toast.LENGTH_SHORT)
                }
                // Returning false also lets the SearchView run its default submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing alone never starts a search; only submitting does.
                return false
            }
        })
        // Expands the field when the collapsed view is tapped anywhere, not only on its icon.
        fragmentBinding.searchView.setOnClickListener {
            (it as SearchView).isIconified = false
        }
    }

    override fun showUserLocation(userLocation: Location) {
        // Only stored here, so it affects the next submitted query, not results already shown.
        this.userLocation = userLocation
    }

    override fun showPermissionView() {
    }

    /**
     * Hot deals and other benefits go to different detail destinations, each receiving the tapped
     * item; a null item is ignored.
     */
    override fun showDetail(item: BenefitDetailCell?) {
        item ?: return
        if (!item.isHotdeal) {
            val action = SearchListFragmentDirections.actionSearchListFragmentToDetailTermsFragment(item)
             findNavController().navigate(action)
        } else {
            val action = SearchListFragmentDirections.actionSearchListFragmentToDetailHotdealFragment(item)
            findNavController().navigate(action)
        }
    }

    override fun toggleFavourite(item: BenefitDetailCell?, position: Int) {
        if (item != null) {
            val itemId = item.benefitId
            val isFavourite = item.isFavourite
            // The current flag chooses the call, so each tap flips the state. The position is
            // passed along so the view model can report which row to refresh.
            if (isFavourite) {
                viewModel.removeFavourite(itemId, position)
            } else {
                viewModel.addFavourite(itemId, position)
            }
        }
    }

    override fun tryRedem(item: BenefitDetailCell?) {
        if (item != null) {
            if (AuthController.isSignedIn()) {
                viewModel.redemBenefit(item.benefitId)
            } else {
                // A signed-out user gets a dialog whose buttons call back leftClick or rightClick
                // on this fragment.
                Helpers.openRedemNoAuthDialog(requireContext(), this)
            }
        }
    }

    private fun openDigitalCard(data: StoreBenefit, member: Member) {
        val i = Intent(context, DigitalCardActivity::class.java)
        i.putExtra("KEY_STORE_BENEFIT", data)
        i.putExtra("KEY_MEMBER", member)
        startActivity(i)
    }

    private fun openCustomDialog(message: Message) {
        Helpers.openRedemMessageDialog(requireContext(), message.title, message.message)
    }

    private fun openBrowser(link: String) {
        Helpers.openBrowser(requireActivity(), link)
    }

    override fun leftClick() {
        // Left button of the signed-out dialog: opens the welcome screen with the close label as
        // an extra.
        val i  = Intent(requireContext(), WelcomeActivity::class.java)
        i.putExtra("closebutton", getString(R.string.close))
        startActivity(i)
    }

    override fun rightClick() {
        // Right button of the same dialog: opens the URL from CustomUIHelper.getUrlComprarTarjeta
        // in the browser.
        openBrowser(CustomUIHelper.getUrlComprarTarjeta())
    }
}
