/*
 * Settings list row placed by section and index; type defaults to null, isHeader to false.
 */
package mx.com.ixlefen.tdu.models

import mx.com.ixlefen.tdu.models.enums.TypeSetting

data class SettingsRow(val section: Int,
                       val index: Int,
                       val name: String,
                       val type: TypeSetting? = null,
                       val isHeader: Boolean = false)
