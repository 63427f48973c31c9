/*
 * Callback a card-switch dialog raises with the id of the chosen card.
 */
package mx.com.ixlefen.tdu.listeners

interface SwitchCardDialogListener {
    fun switchCard(cardId: Int)
}
