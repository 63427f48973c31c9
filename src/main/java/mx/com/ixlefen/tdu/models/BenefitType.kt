/*
 * Parcelable pairing of a benefit type id with its optional name.
 */
package mx.com.ixlefen.tdu.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BenefitType(val id: Int, val name: String?): Parcelable
