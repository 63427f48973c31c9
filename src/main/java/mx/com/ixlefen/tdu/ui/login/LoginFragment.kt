/*
 * Shows the login form bound to a LoginViewModel and reacts to the view model's LiveData.
 * onCreateView inflates the binding, builds the view model through ViewModelFactory and registers
 * the observers. onViewCreated applies the custom colors and wires the forgot-password link.
 * Loading state drives the progress bar, field errors go to the two input layouts, and a true
 * result closes the activity after a short wait.
 */
package mx.com.ixlefen.tdu.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mx.com.ixlefen.tdu.databinding.FragmentLoginBinding
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.tools.CustomUIHelper
import mx.com.ixlefen.tdu.tools.Helpers
import mx.com.ixlefen.tdu.ui.base.ViewModelFactory

class LoginFragment : Fragment() {

    /**
     * Set in onCreateView and read by every other method, so none of them may run before the view
     * is created.
     */
    private lateinit var fragmentBinding: FragmentLoginBinding
    private lateinit var viewModel: LoginViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = FragmentLoginBinding.inflate(layoutInflater, container, false).also {
            fragmentBinding = it
        }
        // Scoped to this fragment, so the same LoginViewModel instance is returned when the view
        // is recreated while the fragment lives.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitClient.apiService))
        ).get(LoginViewModel::class.java)
        fragmentBinding.viewModel = viewModel
        fragmentBinding.lifecycleOwner = viewLifecycleOwner

        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUIStyles()
        fragmentBinding.loginForgotPassword.setOnClickListener {
            Helpers.openBrowser(requireActivity(), CustomUIHelper.getUrlForgotPassword())
        }
    }

    private fun setUIStyles() {
        fragmentBinding.loginTitle.setTextColor(CustomUIHelper.getRegisterTitleColor())
        fragmentBinding.btnLogin.background = CustomUIHelper.getRegisterButton()
        fragmentBinding.btnLogin.setTextColor(CustomUIHelper.getRegisterButtonTextColor())
        fragmentBinding.loginForgotPassword.setTextColor(CustomUIHelper.getForgotPasswordColor())
    }

    /**
     * A null message clears the error and collapses its space. Any text, such as the
     * required-field message, is shown under the field.
     */
    private fun toogleTextInputLayoutError(textInputLayout: TextInputLayout, message: String? = null){
        textInputLayout.error = message
        textInputLayout.isErrorEnabled = message != null
    }

    private fun closeNavigation(){
        // Waits two seconds without blocking the main thread; the wait ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000)
            // Finishing the hosting activity closes the whole login screen, not only this
            // fragment.
            requireActivity().finish()
        }
    }

    private fun setupObservers() {
        viewModel.networkState.observe(viewLifecycleOwner) {
            Helpers.toogleLoading(requireActivity(), fragmentBinding.progressBar, it)
        }

        viewModel.result.observe(viewLifecycleOwner){
            // Only true closes the screen. The view model never posts false, so failures leave the
            // form open.
            if (it){
                closeNavigation()
            }
        }

        viewModel.emailError.observe(viewLifecycleOwner){
            toogleTextInputLayoutError(fragmentBinding.logInputEmail, it)
        }

        viewModel.passwordError.observe(viewLifecycleOwner){
            toogleTextInputLayoutError(fragmentBinding.logInputPassword, it)
        }
    }

}
