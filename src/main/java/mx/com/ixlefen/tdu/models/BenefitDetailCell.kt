/*
 * Parcelable cell for a benefit detail list. storeTypeId is fixed when the cell is built, while
 * the getters work out redemption type, hot-deal flags and favourite status from the nested store
 * benefit and saved favourites on each access.
 */
package mx.com.ixlefen.tdu.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import mx.com.ixlefen.tdu.models.enums.TypeRedem

@Parcelize
data class BenefitDetailCell(
            val benefitId: Int,
            val storeBenefit: StoreBenefit?,
            val store: String?,
            val promotion: String?,
            val logoURL: String?,
            val promoURL: String?,
            val state: String?,
            val storeTypeId: Int = storeBenefit?.store?.type?.id ?: 0,
            val hotdealCategory: HotDealCategory?= null): Parcelable {

    // *****************************************************************************************************************
    // **
    // **  Computed Property
    // **
    // *****************************************************************************************************************
    val typeRedem: TypeRedem
        get()  {
            // Any null link in this chain falls back to id 0 before the conversion.
            val value = storeBenefit?.benefit?.redemType?.id ?: 0
            return TypeRedem.from(value)
        }

    val isHotdeal: Boolean
        get() {
            // True only when the store benefit has its own hot deal; hotdealCategory is checked
            // separately by isHotdealCategory.
            if(storeBenefit?.benefit?.hotdeal != null) {
                return true
            } else {
                return false
            }
        }

    val isHotdealCategory: Boolean
        get() {
            return hotdealCategory != null
        }

    val isFavourite: Boolean
        get() {
            // Without a stored favourites list the cell is never a favourite; otherwise benefitId
            // membership decides.
            val userFavouritesIDs = UserPreferences.userFavorites?.favorites ?: return false
            return userFavouritesIDs.contains(benefitId)
        }
}
