/*
 * Shows the welcome buttons: register opens verifyCardFragment, login opens loginFragment and
 * close forwards a back press to the hosting activity. The close label and the colours of every
 * button and of the title come from the activity intent and CustomUIHelper. onCreateView must run
 * before anything else, because it sets the lateinit binding that each later method reads.
 */
package mx.com.ixlefen.tdu.ui.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.databinding.FragmentWelcomeBinding
import mx.com.ixlefen.tdu.tools.CustomUIHelper

class WelcomeFragment : Fragment() {

    private lateinit var fragmentBinding: FragmentWelcomeBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentBinding = FragmentWelcomeBinding.inflate(layoutInflater, container, false)
        // Ties data-bound observers to the view lifecycle, so they stop when the view is destroyed
        // even if the fragment stays on the back stack.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getFragmentArgs()
        setUIStyles()

        fragmentBinding.btnRegister.setOnClickListener {
            findNavController().navigate(R.id.verifyCardFragment)
        }

        fragmentBinding.btnLogin.setOnClickListener {
            findNavController().navigate(R.id.loginFragment)
        }

        fragmentBinding.btnClose.setOnClickListener {
            // If the fragment is detached, activity is null and the click does nothing; otherwise
            // the dispatcher runs any registered callbacks or the default back behaviour.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun getFragmentArgs(){
        // The close button label comes from the hosting activity's intent
        val args = requireActivity().intent.extras
        // This reads the activity intent, not the fragment arguments; with no extras or no key the
        // result is null and the button shows empty text.
        val closeButton = args?.getString("closebutton")
        fragmentBinding.btnClose.text = closeButton

    }

    private fun setUIStyles() {
        //UI Style
        fragmentBinding.btnRegister.background = CustomUIHelper.getRegisterButton()
        // All three buttons take their background from the same helper call and the same text
        // colour, so they look alike.
        fragmentBinding.btnLogin.background = CustomUIHelper.getRegisterButton()
        fragmentBinding.btnClose.background = CustomUIHelper.getRegisterButton()
        fragmentBinding.btnRegister.setTextColor(CustomUIHelper.getRegisterButtonTextColor())
        fragmentBinding.btnLogin.setTextColor(CustomUIHelper.getRegisterButtonTextColor())
        fragmentBinding.btnClose.setTextColor(CustomUIHelper.getRegisterButtonTextColor())
        fragmentBinding.welcomeTitle.setTextColor(CustomUIHelper.getRegisterTitleColor())
    }

}
