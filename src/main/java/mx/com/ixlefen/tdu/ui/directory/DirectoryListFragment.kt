/*
 * Shows a list of benefits filtered by a spinner of store types, and fetches both through a
 * fragment-scoped view model whose LiveData the fragment observes. onCreateView builds the
 * binding, adapters and observers, then requests the store types. Picking a type in the spinner
 * requests that type's benefits, and the observers fill the spinner and the list. Row callbacks
 * from DirectoryListAdapter (detail, favourite, redeem) go back to the view model, and its
 * redemption result opens a dialog, the digital card or the browser. A fragment result either
 * swaps this screen for the map or reloads the current type.
 */
package mx.com.ixlefen.tdu.ui.directory

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.onNavDestinationSelected
import androidx.recyclerview.widget.LinearLayoutManager
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.databinding.FragmentDirectoryListBinding
import mx.com.ixlefen.tdu.listeners.BenefitsListListener
import mx.com.ixlefen.tdu.listeners.DialogListener
import mx.com.ixlefen.tdu.models.BenefitDetailCell
import mx.com.ixlefen.tdu.models.Member
import mx.com.ixlefen.tdu.models.Message
import mx.com.ixlefen.tdu.models.StoreBenefit
import mx.com.ixlefen.tdu.models.StoreType
import mx.com.ixlefen.tdu.models.enums.TypeRedem
import mx.com.ixlefen.tdu.objects.AuthController
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.tools.CustomUIHelper
import mx.com.ixlefen.tdu.tools.Helpers
import mx.com.ixlefen.tdu.ui.base.ViewModelFactory
import mx.com.ixlefen.tdu.ui.benefits.StoreTypeAdapter
import mx.com.ixlefen.tdu.ui.digitalcard.DigitalCardActivity
import mx.com.ixlefen.tdu.ui.mappin.MapPinFragment
import mx.com.ixlefen.tdu.ui.welcome.WelcomeActivity

class DirectoryListFragment : Fragment(), BenefitsListListener, DialogListener{

    private val TAG = DirectoryListFragment::class.java.simpleName

    private lateinit var fragmentBinding: FragmentDirectoryListBinding
    private lateinit var viewModel: DirectoryListViewModel

    private lateinit var girosAdapter: ArrayAdapter<StoreType>
    private lateinit var directoryListAdapter: DirectoryListAdapter

    private var giroId: Int = 0
    companion object{
        /**
         * Passed as the second argument of both the store-type request and the directory request,
         * so the spinner and the list refer to the same benefit kind.
         */
        const val idTipoBeneficio = 1 //Beneficios en establecimientos
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        fragmentBinding = FragmentDirectoryListBinding.inflate(inflater, container, false)

        // The view model is scoped to this fragment, not to its view, so storeTypeSelected and the
        // loaded lists survive view recreation and configuration changes.
        viewModel = ViewModelProvider(this, ViewModelFactory(ApiHelper(RetrofitClient.apiService)))[DirectoryListViewModel::class.java]
        fragmentBinding.viewModel = viewModel
        fragmentBinding.lifecycleOwner = viewLifecycleOwner


        // Until storeTypes emits, the spinner holds only the view model's loading option. The
        // selection listener skips any entry with a negative id.
        girosAdapter = StoreTypeAdapter(requireContext(), R.layout.spinner_dropdown_item, arrayListOf(viewModel.loadingOption))
        girosAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)

        directoryListAdapter = DirectoryListAdapter(this)

        fragmentBinding.girosSpinner.adapter = girosAdapter
        fragmentBinding.benefitsList.adapter = directoryListAdapter
        fragmentBinding.benefitsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        setupObservers()


        fragmentBinding.girosSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val storeType = girosAdapter.getItem(position)
                if(storeType != null && storeType.id >=0){
                    // Selecting the type that is already stored sends no second request, for
                    // example when the store-types observer restores the same selection with
                    // setSelection.
                    if(storeType != viewModel.storeTypeSelected){
                        viewModel.storeTypeSelected = storeType
                        viewModel.getDirectorioByEstado(storeType.id, idTipoBeneficio)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                //Do nothing
            }

        }

        //Obtiene la lista de giros y su contenido
        viewModel.getStoreTypes(idTipoBeneficio)

        //Suscribe a un fragment result listener para cuando el ciclo de ejecucion regrese al fragment, el mismo se haga cargo de actualizar su informacion
        // State 0 replaces this fragment with the map. Any other state reloads the benefits of the
        // selected type, if one was chosen.
        setFragmentResultListener("KEY_ACTION_STATE_CHANGE"){
            requestKey, bundle ->
            val state = bundle.getInt("KEY_STATE_ID")
            if(state == 0){
                //display map
                // we obtain the id of the container
                val mainContainer = (requireView().parent as ViewGroup).id
                // we obtain a reference to the parent fragment manager
                val nestedFm = parentFragmentManager
                // we use this reference to perform a fragment transaction
                nestedFm.commit {
                    setReorderingAllowed(true)
                    // The map fragment takes this fragment's own tag. With no addToBackStack, the
                    // transaction adds no back stack entry for this screen.
                    replace(mainContainer, MapPinFragment::class.java, null, tag)
                }
            }else {
                if(viewModel.storeTypeSelected != null)
                    viewModel.getDirectorioByEstado(viewModel.storeTypeSelected!!.id, idTipoBeneficio)

            }
        }

        return  fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            //Menu provider para crear menu
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.states_menu, menu)
                //Change icon
                menu.getItem(0).setIcon(CustomUIHelper.getMenuStates())

            }

            override fun onMenuItemSelected(item: MenuItem): Boolean {

                return when(item.itemId){
                    R.id.statesListFragment ->{
                        // Navigates to the destination whose id matches the item id, and returns
                        // whether that succeeded. Other items return false, so the host can handle
                        // them.
                        item.onNavDestinationSelected(findNavController())
                    }
                    else ->false
                }

            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun setupObservers(){
        viewModel.networkState.observe(viewLifecycleOwner){ networkState ->
            Helpers.toogleLoading(requireActivity(), fragmentBinding.progressBar, networkState)
        }

        viewModel.benefits.observe(viewLifecycleOwner) { benefits ->
            directoryListAdapter.submitList(benefits)
        }

        viewModel.storeTypes.observe(viewLifecycleOwner){ storeTypes ->
            girosAdapter.clear()
            girosAdapter.addAll(storeTypes)
            girosAdapter.notifyDataSetChanged()

            // After the list is rebuilt, the spinner goes back to the type kept in the view model,
            // for example when the view is recreated.
            if(viewModel.storeTypeSelected != null)
                fragmentBinding.girosSpinner.setSelection(girosAdapter.getPosition(viewModel.storeTypeSelected))
        }

        viewModel.redemption.observe(viewLifecycleOwner){ redemption ->
            // Null once shown: a new view of the screen does not show the same redemption again.
            if (redemption == null) return@observe
            viewModel.redemptionShown()
            // The three outcomes are checked independently, so one redemption can show a message,
            // open the card and open a web link all at once.
            if(redemption.message != null){
                openCustomDialog(redemption.message)
            }
            if(redemption.storeBenefit != null && redemption.member != null){
                openDigitalCard(redemption.storeBenefit, redemption.member)
            }
            if(redemption.redemType != null && redemption.redemType.id == TypeRedem.WEBLINK.id
                && redemption.redemType.link != null){
                openBrowser(redemption.redemType.link)
            }
        }

        // The position is the one given to addFavourite or removeFavourite, so only the row whose
        // favourite state changed is redrawn.
        viewModel.refreshPosition.observe(viewLifecycleOwner){ position ->
            directoryListAdapter.notifyItemChanged(position)
        }

    }

    override fun showDetail(item: BenefitDetailCell?) {
        // Hot deal items do not open the detail screen. A null item is ignored as well.
        if(item != null && !item.isHotdeal){
            val action = DirectoryListFragmentDirections.actionDirectoryListFragmentToDetailTermsFragment(item)
            findNavController().navigate(action)
        }
    }

    override fun toggleFavourite(item: BenefitDetailCell?, position: Int) {
        if(item != null){
            val benefitId = item.benefitId
            // The item's current favourite flag picks the call. The adapter position travels with
            // it and comes back through refreshPosition.
            if(item.isFavourite){
                viewModel.removeFavourite(benefitId, position)
            }else{
                viewModel.addFavourite(benefitId, position)
            }
        }
    }

    override fun tryRedem(item: BenefitDetailCell?) {
        if(item != null){
            // Signed-out users get the no-auth dialog with this fragment as its listener, and its
            // buttons arrive at leftClick and rightClick.
            if(AuthController.isSignedIn()){
                viewModel.redemBenefit(item.benefitId)
            }else{
                Helpers.openRedemNoAuthDialog(requireContext(), this)
            }
        }
    }

    private fun openDigitalCard(storeBenefit: StoreBenefit, member: Member) {
        // Both objects travel as intent extras under these keys, and the receiving activity has to
        // read the same keys.
        val intent = Intent(context, DigitalCardActivity::class.java)
        intent.putExtra("KEY_STORE_BENEFIT", storeBenefit)
        intent.putExtra("KEY_MEMBER", member)
        startActivity(intent)
    }

    private fun openCustomDialog(message: Message){
        Helpers.openRedemMessageDialog(requireContext(), message.title, message.message)
    }


    private fun openBrowser(link: String){
        Helpers.openBrowser(requireActivity(), link)
    }

    /**
     * Left button of the no-auth dialog. It opens WelcomeActivity and passes the localized close
     * label under "closebutton".
     */
    override fun leftClick() {
        val intent = Intent(requireContext(), WelcomeActivity::class.java)
        intent.putExtra("closebutton", getString(R.string.close))
        startActivity(intent)
    }

    /**
     * Right button of the no-auth dialog. It opens the URL from
     * CustomUIHelper.getUrlComprarTarjeta in the browser through Helpers.openBrowser.
     */
    override fun rightClick() {
        openBrowser(CustomUIHelper.getUrlComprarTarjeta())
    }
}
