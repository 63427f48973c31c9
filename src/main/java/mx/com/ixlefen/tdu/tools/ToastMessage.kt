/*
 * Shows short text as a Toast; the three calls behave the same, since each passes the message and
 * duration straight to Toast.makeText.
 */
package mx.com.ixlefen.tdu.tools

import android.content.Context
import android.widget.Toast

object ToastMessage {

    fun showSuccessMessage(context: Context, message: String, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }

    fun showWarningMessage(context: Context, message: String, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }

    fun showErrorMessage(context: Context, message: String, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }
}
