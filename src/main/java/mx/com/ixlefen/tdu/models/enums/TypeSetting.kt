package mx.com.ixlefen.tdu.models.enums

import android.net.Uri

import mx.com.ixlefen.tdu.tools.CustomUIHelper

/**
 * Each entry takes its icon Uri from CustomUIHelper, read when the enum first loads.
 */
enum class TypeSetting(val imageUri: Uri) {
    NAME(CustomUIHelper.settingsName),
    BIRTHDAY(CustomUIHelper.settingsBirthday),
    MAIL(CustomUIHelper.settingsMail),
    PASSWORD(CustomUIHelper.settingsPassword),
    VALIDITY(CustomUIHelper.settingsValidity),
    LOGOUT(CustomUIHelper.settingsLogout),
    WRITE(CustomUIHelper.settingsSugerencias),
    PHONE(CustomUIHelper.settingsPhone),
    WEB(CustomUIHelper.settingsWeb),
    ABOUT(CustomUIHelper.settingsAbout),
    SHOW_ONBOARDING(CustomUIHelper.settingsShowOnboarding)
}
