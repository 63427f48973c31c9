/*
 * Shows the terms of one benefit, taken from the navigation arguments, and starts a redemption of
 * it. onCreateView builds the binding and a view model scoped to this fragment, then registers the
 * observers; onViewCreated binds the argument cell and, unless the benefit has no branches, adds a
 * menu that leads to the branch screen. A redemption request goes from tryRedem to the view model,
 * and the result returns through the redemption LiveData, whose observer opens a message dialog,
 * the digital card screen or a browser. When the user is signed out, a dialog is shown instead,
 * and its buttons call back into leftClick and rightClick.
 */
package mx.com.ixlefen.tdu.ui.detailterms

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
import mx.com.ixlefen.tdu.databinding.FragmentDetailTermsBinding
import mx.com.ixlefen.tdu.listeners.BenefitDetailListener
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

class DetailTermsFragment: Fragment(), BenefitDetailListener, DialogListener {

    private lateinit var viewModel: DetailTermsViewModel
    private lateinit var fragmentBinding: FragmentDetailTermsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {
        fragmentBinding = FragmentDetailTermsBinding.inflate(inflater,container,false)
        val factory = ViewModelFactory(ApiHelper(RetrofitClient.apiService))
        // The provider is scoped to this fragment, so the same view model survives configuration
        // changes. The factory supplies it with the API helper.
        viewModel = ViewModelProvider(this,factory).get(DetailTermsViewModel::class.java)
        // Data-binding expressions in the layout follow LiveData only while a lifecycle owner is
        // set. The view lifecycle stops updates once the view is destroyed.
        fragmentBinding.lifecycleOwner = this.viewLifecycleOwner
        // The observers are tied to viewLifecycleOwner, so they are dropped with the view and
        // registered again on the next onCreateView without piling up.
        setupObservers()
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val detail = getBenefitDetailByArgs()
        fragmentBinding.detail = detail
        // The fragment itself is the BenefitDetailListener given to the layout, so openWebPage and
        // tryRedem below receive the bound cell.
        fragmentBinding.listener = this

        // The branches menu is shown unless the benefit is flagged as having no branches
        if(detail.storeBenefit?.benefit?.noBranch != true){
            (requireActivity() as MenuHost).addMenuProvider(object: MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.terms_menu, menu)
                    // The icon of the first item comes from CustomUIHelper rather than from the
                    // menu resource.
                    menu.getItem(0).setIcon(CustomUIHelper.getMenuBranches())
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when(menuItem.itemId){
                        R.id.detailBranchMenu ->  {
                            // The arguments are read again here rather than reusing detail from
                            // the enclosing call; both come from the same fragment arguments.
                            val detailCell = getBenefitDetailByArgs()
                            val action = DetailTermsFragmentDirections.actionDetailTermsFragmentToDetailBranchFragment(detailCell)
                            findNavController().navigate(action)
                            return menuItem.onNavDestinationSelected(findNavController())
                        }
                        else -> {false}
                    }
                }
            },viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
    }


    //region Privates

    private fun setupObservers() {
        // Helpers switches the progress bar on the activity according to each network state the
        // view model emits.
        viewModel.networkState.observe(viewLifecycleOwner) { networkState ->
            Helpers.toogleLoading(requireActivity(), fragmentBinding.progressBar, networkState)
        }

        viewModel.redemption.observe(viewLifecycleOwner) { redemption ->
            // Null once shown: a new view of the screen does not show the same redemption again.
            if (redemption == null) return@observe
            viewModel.redemptionShown()
            // The three checks are independent, so one redemption can show a message, open the
            // card and open a link all together.
            redemption.message?.let { openCustomDialog(it) }
            if (redemption.storeBenefit != null && redemption.member != null)
                openDigitalCard(redemption.storeBenefit,redemption.member)
            // If redemType is null, the left side is null and does not equal the WEBLINK id, so a
            // missing type never opens a browser.
            if(redemption.redemType?.id == TypeRedem.WEBLINK.id && redemption.redemType.link != null)
                openBrowser(redemption.redemType.link)
        }
    }

    private fun getBenefitDetailByArgs() : BenefitDetailCell {
        // The navArgs delegate builds DetailTermsFragmentArgs from the fragment arguments, which
        // throws if the cell is missing.
        val args: DetailTermsFragmentArgs by navArgs()
        return args.benefitDetailCell
    }

    override fun openWebPage(item: BenefitDetailCell?) {
        // Nothing happens when the item, its store or the store's webpage is null.
        item?.storeBenefit?.store?.webpage?.let {
            Helpers.openBrowser(requireActivity(), it)
        }
    }

    override fun tryRedem(item: BenefitDetailCell?) {
        if(item != null){
            // Signed-out users get a dialog with this fragment as its DialogListener. Its button
            // presses arrive at leftClick and rightClick.
            if(AuthController.isSignedIn()){
                viewModel.redemBenefit(item.benefitId)
            }else{
                Helpers.openRedemNoAuthDialog(requireContext(), this)
            }
        }
    }

    private fun openDigitalCard(storeBenefit: StoreBenefit, member: Member){
        val intent = Intent(context,DigitalCardActivity::class.java).apply {
            putExtra("KEY_STORE_BENEFIT", storeBenefit)
            putExtra("KEY_MEMBER", member)
        }
        startActivity(intent)
    }

    private fun openCustomDialog(message: Message) {
        Helpers.openRedemMessageDialog(requireContext(), message.title, message.message)
    }

    private fun openBrowser(link:String) {
        Helpers.openBrowser(requireActivity(), link)
    }

    //endregion

    //region Delegates

    override fun leftClick() {
        // The close label travels as the "closebutton" extra for WelcomeActivity to use.
        val intent = Intent(requireContext(),WelcomeActivity::class.java).apply {
            putExtra("closebutton", getString(R.string.close))
        }
        startActivity(intent)
    }

    override fun rightClick() {
        // The URL to open comes from CustomUIHelper.
        openBrowser(CustomUIHelper.getUrlComprarTarjeta())
    }

    //endregion

}
