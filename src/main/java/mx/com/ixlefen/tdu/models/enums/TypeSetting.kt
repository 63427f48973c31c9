/*
 * Lists the settings entries, each with an optional image from CustomUIHelper.
 */
package mx.com.ixlefen.tdu.models.enums

import android.net.Uri

import mx.com.ixlefen.tdu.tools.CustomUIHelper

/**
 * Each imageUri is computed once, when the enum is first loaded, so later changes in
 * CustomUIHelper are not picked up.
 */
enum class TypeSetting(val imageUri: Uri?) {
    NAME(CustomUIHelper.getSettingsName()),
    BIRTHDAY(CustomUIHelper.getSettingsBirthday()),
    MAIL(CustomUIHelper.getSettingsMail()),
    PASSWORD(CustomUIHelper.getSettingsPassword()),
    VALIDITY(CustomUIHelper.getSettingsValidity()),
    LOGOUT(CustomUIHelper.getSettingsLogout()),
    WRITE(CustomUIHelper.getSettingsSugerencias()),
    PHONE(CustomUIHelper.getSettingsPhone()),
    WEB(CustomUIHelper.getSettingsWeb()),
    ABOUT(CustomUIHelper.getSettingsAbout()),
    SHOW_ONBOARDING(CustomUIHelper.getSettingsShowOnboarding())
}
