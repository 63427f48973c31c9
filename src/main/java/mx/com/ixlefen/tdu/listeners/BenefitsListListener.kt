/*
 * Callbacks a benefits list raises for an item, with toggleFavourite also getting its list
 * position.
 */
package mx.com.ixlefen.tdu.listeners

import mx.com.ixlefen.tdu.models.BenefitDetailCell

interface BenefitsListListener {
    fun showDetail(item: BenefitDetailCell?)
    fun toggleFavourite(item: BenefitDetailCell?, position: Int)
    fun tryRedem(item: BenefitDetailCell?)
}
