/*
 * Callbacks a branch view raises to show directions or phone numbers for a branch.
 */
package mx.com.ixlefen.tdu.listeners

import mx.com.ixlefen.tdu.models.BranchCell

interface BranchDetailListener {
    fun showDirection(item: BranchCell)
    fun showAlertPhones(item: BranchCell)
}
