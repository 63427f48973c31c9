/*
 * Holds one benefit's parcelable data and works out which promo text to show from its short, long
 * and description fields.
 */
package mx.com.ixlefen.tdu.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Benefit(val id: Int,
                   val benefitType: BenefitType?,
                   val redemType: RedemType?,
                   val shortPromo: String?,
                   val largePromo: String?,
                   val description: String?,
                   val terms: String?,
                   val endDate: String?,
                   val noBranch:Boolean,
                   val benefitLink: String?,
                   val hotdeal: HotDeal?): Parcelable {

    /**
     * Returns null without a short promo, and largePromo when it equals "Promoción" exactly.
     * Otherwise short promo "2x1" with description "Martes" gives the two joined on separate
     * lines.
     */
    val displayPromo: String? get() {
        shortPromo ?: return null
        if(shortPromo == "Promoción") {
            return largePromo
        }
        description ?: return shortPromo
        return "$shortPromo\n$description"
    }
}
