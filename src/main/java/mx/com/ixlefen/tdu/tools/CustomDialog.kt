/*
 * Builds and shows two-button AlertDialogs and restyles their buttons. Each public method
 * configures an AlertDialog.Builder, creates and shows the dialog, and then calls setupUIStyle.
 * That call has to come after show(), because AlertDialog creates its buttons only then and
 * getButton would return null earlier. Button taps are passed on to the caller's listener, and the
 * dialog dismisses itself after either button is tapped.
 */
package mx.com.ixlefen.tdu.tools

import android.content.Context
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog

import mx.com.ixlefen.tdu.listeners.DialogListener
import mx.com.ixlefen.tdu.listeners.SwitchCardDialogListener

object CustomDialog {


    fun showSimpleDialog(context: Context, title:String, message:String, positive:String, negative:String, listener: DialogListener){
        val builder = AlertDialog.Builder(context)
        builder.apply {
            setTitle(title)
            setMessage(message)
            // The positive button reports leftClick and the negative button reports rightClick.
            setPositiveButton(positive, object: DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    listener.leftClick()
                }
            })
            setNegativeButton(negative, object: DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    listener.rightClick()
                }
            })
        }

        val dialog = builder.create()
        dialog.show()
        setupUIStyle(dialog)
    }

    fun showSwitchCardDialog(context: Context, message: String, cardId: Int, listener: SwitchCardDialogListener ){
        val builder = AlertDialog.Builder(context)
        builder.apply {
            setTitle("Activación de Tarjeta TDU")
            setMessage(message)
            setPositiveButton("OK"
            ) { _, _ ->
                listener.switchCard(cardId)
            }
            // Cancel has an empty handler, so the dialog still dismisses itself but the listener
            // is not called; switchCard runs only on OK.
            setNegativeButton("Cancelar", object: DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface?, which: Int) {
                }
            })
        }
        val dialog = builder.create()
        dialog.show()
        setupUIStyle(dialog)
    }

    private fun setupUIStyle(dialog: AlertDialog){
        val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        button.setTextColor(CustomUIHelper.getAlertButtonTextColor())
        button.backgroundTintList = CustomUIHelper.getAlertButtonBackground()
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The positive button gets new wrap-content LinearLayout params with a 30 px left margin,
        // in raw pixels rather than dp. Only the positive button gets this margin, while both
        // buttons get the C19 text colour and the C18 tint.
        params.setMargins(30,0,0,0)
        button.layoutParams = params
        val negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negative.setTextColor(CustomUIHelper.getAlertButtonTextColor())
        negative.backgroundTintList = CustomUIHelper.getAlertButtonBackground()

    }
}
