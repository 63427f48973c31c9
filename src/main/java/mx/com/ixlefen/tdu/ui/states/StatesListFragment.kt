/*
 * Shows the states the user can pick from and reports the choice back to the previous screen.
 * onCreateView builds the view model on an ApiHelper over RetrofitClient.apiService, wires the
 * adapter, registers the observers and then starts the load. Loaded lists go to the adapter, and
 * the network state drives the progress bar. A tap calls selectState, which stores the pick, sets
 * a fragment result under KEY_ACTION_STATE_CHANGE and pops the back stack.
 */
package mx.com.ixlefen.tdu.ui.states

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import mx.com.ixlefen.tdu.databinding.FragmentStatesListBinding
import mx.com.ixlefen.tdu.models.State
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.tools.Helpers
import mx.com.ixlefen.tdu.ui.base.ViewModelFactory

class StatesListFragment : Fragment(), StatesListAdapter.StatesListListener {

    private lateinit var fragmentBinding: FragmentStatesListBinding

    private lateinit var viewModel: StatesListViewModel
    private lateinit var stateListAdapter: StatesListAdapter

    private val TAG = this.javaClass.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        fragmentBinding = FragmentStatesListBinding.inflate(layoutInflater, container, false)

        // The view model is scoped to this fragment, so the provider returns the same instance
        // when the view is created again.
        viewModel = ViewModelProvider(this, ViewModelFactory(
            ApiHelper(RetrofitClient.apiService))).get(StatesListViewModel::class.java)

        fragmentBinding.viewModel = viewModel
        // Lets binding expressions in the layout observe the view model's LiveData, tied to the
        // view's lifecycle.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner

        stateListAdapter = StatesListAdapter(this)
        fragmentBinding.statesList.adapter = stateListAdapter
        fragmentBinding.statesList.layoutManager = LinearLayoutManager(context)

        setupObservers()
        // This runs on every view creation, so coming back to this view fetches the list again
        // even when the view model already holds one.
        viewModel.loadStates()

        return fragmentBinding.root
    }

    private fun setupObservers() {
        // Both observers use viewLifecycleOwner, so they are removed with the view and are not
        // doubled when it is recreated.
        viewModel.networkState.observe(viewLifecycleOwner, {networkState ->
            Helpers.toogleLoading(requireActivity(), fragmentBinding.progressBar, networkState)
        })
        viewModel.states.observe(viewLifecycleOwner, {
            stateListAdapter.submitList(it)

        })
    }

    override fun selectState(item: State) {
        // Tapping the state that is already stored sends no result and only navigates back.
        if (UserPreferences.idStateSelected != item.id) {
            // Only ids above zero are stored as the selected state
            if (item.id > 0) {
                UserPreferences.idStateSelected = item.id
            }

            // The result carries the id even when it is 0, the current-location row added by the
            // view model, though the stored preference stays unchanged in that case.
            val result = bundleOf("KEY_STATE_ID" to item.id)
            setFragmentResult("KEY_ACTION_STATE_CHANGE", result)
        }
        // Navigation goes back on every tap, whether or not anything changed.
        findNavController().popBackStack()
    }

}
