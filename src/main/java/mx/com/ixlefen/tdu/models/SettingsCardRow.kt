/*
 * Card row for a settings list; header, selection and new flags default to false.
 */
package mx.com.ixlefen.tdu.models

data class SettingsCardRow(val isHeader: Boolean = false,
                           val cardId: Int,
                           val cardNumber: String?,
                           val cardValidity: String?,
                           val selectedByUser: Boolean = false,
                           val isNew: Boolean = false)
