/*
 * Callbacks for opening a benefit's web page or trying to redeem it.
 */
package mx.com.ixlefen.tdu.listeners

import mx.com.ixlefen.tdu.models.BenefitDetailCell

interface BenefitDetailListener {
    fun openWebPage(item: BenefitDetailCell?)
    fun tryRedem(item: BenefitDetailCell?)
}
