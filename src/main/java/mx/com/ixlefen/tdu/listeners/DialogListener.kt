/*
 * Callbacks for a two-button dialog, one for each button side.
 */
package mx.com.ixlefen.tdu.listeners

interface DialogListener {
    fun leftClick()
    fun rightClick()
}
