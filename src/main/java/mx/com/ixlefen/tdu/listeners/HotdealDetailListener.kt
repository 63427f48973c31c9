/*
 * Callback a hot deal detail screen raises to try redeeming the item.
 */
package mx.com.ixlefen.tdu.listeners

import mx.com.ixlefen.tdu.models.BenefitDetailCell

interface HotdealDetailListener {
    fun tryRedem(item: BenefitDetailCell?)
}
