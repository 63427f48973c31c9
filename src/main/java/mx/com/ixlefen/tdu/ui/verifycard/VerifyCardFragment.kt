package mx.com.ixlefen.tdu.ui.verifycard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import mx.com.ixlefen.tdu.databinding.FragmentVerifyCardBinding
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.tools.CustomUIHelper
import mx.com.ixlefen.tdu.tools.Helpers
import mx.com.ixlefen.tdu.ui.base.ViewModelFactory

/**
 * Acts as its own TextWatcher on the card field, regrouping the digits with dashes as they are
 * typed.
 */
class VerifyCardFragment : Fragment(), TextWatcher {
    private lateinit var fragmentBinding: FragmentVerifyCardBinding
    private lateinit var viewModel: VerifyCardViewModel
    private var cardOnlyNumbers: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentBinding = FragmentVerifyCardBinding.inflate(layoutInflater, container, false)
        val factory = ViewModelFactory(ApiHelper(RetrofitClient.apiService))
        viewModel = ViewModelProvider(this, factory).get(VerifyCardViewModel::class.java)
        fragmentBinding.lifecycleOwner = viewLifecycleOwner
        fragmentBinding.viewModel = viewModel
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUIStyles()
        fragmentBinding.cardNumber.addTextChangedListener(this)
        // The posted card number has no dashes; it is passed on as the cardnumber argument.
        viewModel.cardNumber.observe(viewLifecycleOwner) { cardNumberObserve ->
            cardOnlyNumbers = cardNumberObserve
        }
        // Navigation needs both the stripped card number and a non-null response; the null posted
        // by clearPreRegister is ignored here.
        viewModel.preRegister.observe(viewLifecycleOwner) { preRegisterObserve ->
            cardOnlyNumbers?.let {
                if (preRegisterObserve != null) {
                    val preRegistro = preRegisterObserve.toModel()
                    val action = VerifyCardFragmentDirections.actionVerifyCardFragmentToRegisterFragment(preRegistro, it)
                    findNavController().navigate(action)
                }
            }
        }
        viewModel.networkState.observe(viewLifecycleOwner) { networkState ->
            Helpers.toogleLoading(requireContext(), fragmentBinding.progressBar, networkState)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData replays its last value to a new observer, so without this reset, coming back to
        // this screen would navigate to registration again.
        viewModel.clearPreRegister()
    }

    private fun setupUIStyles() {
        fragmentBinding.btnClose.background = CustomUIHelper.getRegisterButton()
        fragmentBinding.btnClose.setTextColor(CustomUIHelper.getRegisterButtonTextColor())
        fragmentBinding.welcomeTitle.setTextColor(CustomUIHelper.getRegisterTitleColor())
    }

    /**
     * Strips existing dashes first, so formatted text gives the same result again: "12345678" and
     * "1234-5678" both become "1234-5678".
     */
    private fun insertCardDividers(texto: String): String {
        //primero eliminamos los guiones de la cadena (en caso que ya tuviera)
        val textoSinGuiones = texto.replace("-", "")
        //con un string builder podremos ir agregando los caracteres poco a poco
        val builder = StringBuilder()
        //recorremos en un ciclo la cadena sin guiones y vamos almacenando los caracteres en el string builder
        for (i in 0 until textoSinGuiones.length) { //cada 4 caracteres metemos un <guion>
            // A dash goes before index 4, 8, 12 and so on, never first or last.
            if (i > 0 && i % 4 == 0) {
                builder.append("-")
            }
            //agregamos el caracter i del texto que viene sin guiones
            builder.append(textoSinGuiones.substring(i, i + 1))
        }
        //retornamos el string formado
        return builder.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            // Empty text is left alone so the field can be cleared.
            if (s.isNotEmpty()) {
                fragmentBinding.cardNumber.removeTextChangedListener(this)
                //aqui traemos el texto seleccionado del cuadro de texto y le agregamos los guiones
                val textToFormat = insertCardDividers(s.toString())
                //actualizamos el texto en el cuadro quitando el oyente para que no se dispare un evento
                fragmentBinding.cardNumber.setText(textToFormat)
                //reposicionamos el punto de inserción en el cuadro de texto
                fragmentBinding.cardNumber.setSelection(textToFormat.length)
                //volvemos a agregar el oyente...
                fragmentBinding.cardNumber.addTextChangedListener(this)
            }
        }
    }
}
