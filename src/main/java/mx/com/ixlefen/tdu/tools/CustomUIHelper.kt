/*
 * Turns server-configurable UI settings, stored as strings under short keys in UserPreferences,
 * into texts, colours, flags, image URIs, bitmaps and drawables. Every lookup goes through
 * getValue. Texts and colours fall back to hard-coded defaults when a key is absent, while image
 * getters resolve the stored file name inside filesDir/ui-downloads and return null when the file
 * is not on disk. Drawable and selector builders combine these lookups and substitute generic
 * shapes when an image is missing or cannot be decoded. Nothing is cached, so each call rereads
 * the preferences and, for images, the file system.
 */
package mx.com.ixlefen.tdu.tools

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri

import java.io.File

import mx.com.ixlefen.tdu.MainApplication
import mx.com.ixlefen.tdu.models.UserPreferences

object CustomUIHelper {

    /**
     * This is the single access point for stored UI values. A null result means the key was never
     * stored, and every default below depends on that null.
     */
    private fun getValue(key: String): String? =
        UserPreferences.getAnyCustomUIByKey(key)

    /**
     * Resolves filesDir/ui-downloads/<stored name>; for example, a stored value of logo.png maps
     * to that file under the app's files directory. An absent key and a missing file both yield
     * null, so callers cannot tell them apart.
     */
    private fun getUriFileByKey(key: String): Uri? {
        getValue(key)?.let { imageName ->
            val file = File(
                MainApplication.applicationContext.filesDir,
                "ui-downloads/${imageName}"
            )
            if (file.exists())
                return Uri.fromFile(file)
            else
                return null
        }
        return null
    }

    /**
     * Does the same lookup as getUriFileByKey but returns the absolute path string.
     */
    private fun getFilePathByKey(key: String): String? {
        getValue(key)?.let { imageName ->
            val file = File(
                MainApplication.applicationContext.filesDir,
                "ui-downloads/${imageName}"
            )
            if (file.exists())
                return file.absolutePath
            else
                return null
        }
        return null
    }

    /**
     * Does the same lookup but returns the File itself; the path helpers and drawable builders
     * below use it.
     */
    private fun getFileByKey(key: String): File? {
        getValue(key)?.let { imageName ->
            val file = File(
                MainApplication.applicationContext.filesDir,
                "ui-downloads/${imageName}"
            )
            if (file.exists())
                return file
            else
                return null
        }
        return null
    }

    /**
     * Returns 9 when the key is absent. A stored value that is not a plain integer makes toInt
     * throw NumberFormatException.
     */
    fun getIdEstadoByKey(key: String): Int {
        getValue(key)?.let { id ->
            return id.toInt()
        }
        return 9
    }

    /* TEXTS */
    fun getPlecaPhysicalCardText(): String {
        val default = "VÁLIDO PRESENTANDO TU TARJETA TDU FÍSICA"
        // Only an absent key (null) triggers the default. Any stored value is returned as it is,
        // and the same holds for every ?: default below.
        return getValue("T1") ?: default
    }

    fun getPlecaDigitalCardText(): String {
        val default = "UTILIZA TU TARJETA DIGITAL"
        return getValue("T2") ?: default
    }

    fun getPlecaPrintedCouponText():String{
        val default= "VÁLIDO PRESENTANDO TU CUPÓN IMPRESO"
        return getValue("T3")?: default
    }
    /**
     * This text is fixed, not configurable, and describes the same rule that
     * String.isValidPassword enforces.
     */
    fun getHintPasswordText():String {
        return "El password debe contener al menos 8 caracteres, al menos una mayúscula y una minúscula y al menos un número"
    }

    /**
     * Getters without a default, like this one and T19 through T26, return null when the key is
     * absent, so callers must handle null.
     */
    fun getFooterRegistration() = getValue("T10")

    fun getPlecaWebLinkText():String{
        val default= "DA CLICK AQUÍ"
        return getValue("T11")?: default
    }

    fun getUrlComprarTarjeta():String{
        val default = "https://www.discount-card.example/adquirir-tarjeta"
        return getValue("T12")?: default
    }

    fun getUrlSugerencias():String{
        val default = "https://www.discount-card.example/contacto"
        return getValue("T13")?: default
    }

    fun getUrlForgotPassword():String {
        val default = "https://accounts.discount-card.example/Account/ForgotPassword"
        return getValue("T14")?: default
    }
    /**
     * The return inside let exits the function, so the result is the parsed T17 value; for
     * example, "3" gives 3. Only an absent key reaches the ?: 10 fallback, and a non-numeric value
     * throws.
     */
    fun getMaxSkipUpdateVersion():Int =
        getValue("T17")?.let{
            return it.toInt()
        }?: 10

    fun getTextLegalCard1() = getValue("T19")

    fun getTextLegalCard2() = getValue("T20")

    fun getUrlAvisoPrivacidad() = getValue("T21")

    fun getUrlTerminosyCondiciones() = getValue("T22")

    fun getUrlPreguntasFrecuentes() = getValue("T23")

    fun getCopyrightTDU() = getValue("T24")

    fun getMinVersionInstalled() = getValue("T25")

    fun getIdGooglePlayStore() = getValue("T26")

    fun getContactPhone():String{
        val default= "5550100000"
        return getValue("T27")?: default
    }

    fun getContactWebPage():String{
        val default= "https://www.discount-card.example/"
        return getValue("T28")?: default
    }

    /* COLORS */
    fun getGirosTitleColor(): Int {
        val default = "#000000"
        val color = getValue("C3") ?: default
        // Color.parseColor accepts #RRGGBB, #AARRGGBB and some colour names. Any other stored
        // string throws IllegalArgumentException, and this holds for every colour getter below.
        return Color.parseColor(color)
    }

    fun getPlecaPhysicalCard(): Int {
        val default = "#FFFFFF"
        val color = getValue("C4") ?: default
        return Color.parseColor(color)
    }

    fun getPlecaDigitalCard(): Int {
        val default = "#FFFFFF"
        val color = getValue("C5") ?: default
        return Color.parseColor(color)
    }

    fun getPlecaPrintedCoupon(): Int {
        val default = "#FFFFFF"
        val color = getValue("C6") ?: default
        return Color.parseColor(color)
    }

    fun getPlecaWebLInk(): Int {
        val default = "#FFFFFF"
        val color = getValue("C11") ?: default
        return Color.parseColor(color)
    }

    fun getMenuBottomActive(): Int {
        val default = "#000000"
        val color = getValue("C10") ?: default
        return Color.parseColor(color)
    }

    fun getMenuBottomInactive(): Int {
        val default = "#FFFFFF"
        val color = getValue("C9") ?: default
        return Color.parseColor(color)
    }

    fun getBienvenidaTextColor(): Int {
        val default = "#000000"
        val color = getValue("C12") ?: default
        return Color.parseColor(color)
    }
    fun getRegisterTitleColor():Int{
        val default= "#000000"
        val color = getValue("C13")?:default
        return Color.parseColor(color)
    }
    /**
     * Private colour getters like this one are read only through the drawable and selector
     * builders further down.
     */
    private fun getRegisterButtonColor():Int{
        val default= "#000000"
        val color = getValue("C14")?:default
        return Color.parseColor(color)
    }
    fun getRegisterButtonTextColor():Int{
        val default= "#000000"
        val color = getValue("C15")?:default
        return Color.parseColor(color)
    }
    fun getForgotPasswordColor():Int{
        val default = "#AAAAAA"
        val color = getValue("C16")?:default
        return Color.parseColor(color)
    }
    fun getNavigationBarColor():Int{
        val default = "#000000"
        val color = getValue("C17")?:default
        return Color.parseColor(color)
    }
    private fun getAlertButtonColor():Int{
        val default= "#000000"
        val color = getValue("C18")?:default
        return Color.parseColor(color)
    }
    fun getAlertButtonTextColor():Int{
        val default= "#000000"
        val color = getValue("C19")?:default
        return Color.parseColor(color)
    }
    fun getHeaderViewColor():Int{
        val default= "#000000"
        val color = getValue("C20")?:default
        return Color.parseColor(color)
    }

    fun getHeaderViewTextColor():Int{
        val default= "#000000"
        val color = getValue("C22")?:default
        return Color.parseColor(color)
    }
    fun getPlecaPhysicalCardTextColor():Int{
        val default= "#000000"
        val color = getValue("C24")?:default
        return Color.parseColor(color)
    }
    fun getPlecaDigitalCardTextColor():Int{
        val default= "#000000"
        val color = getValue("C25")?:default
        return Color.parseColor(color)
    }
    fun getPlecaPrintedCouponTextColor():Int{
        val default= "#000000"
        val color = getValue("C26")?:default
        return Color.parseColor(color)
    }
    fun getPlecaWebLInkTextColor():Int{
        val default= "#000000"
        val color = getValue("C27")?:default
        return Color.parseColor(color)
    }
    fun getBackgroundDigitalCardView():Int{
        val default= "#000000"
        val color = getValue("C28")?:default
        return Color.parseColor(color)
    }
    private fun getMenuMiTarjetaActiveColor():Int{
        val default= "#000000"
        val color = getValue("C29")?:default
        return Color.parseColor(color)
    }
    private fun getMenuMiTarjetaInactiveColor():Int{
        val default= "#000000"
        val color = getValue("C30")?:default
        return Color.parseColor(color)
    }
    /**
     * Works like the getters above, but the fallback is Color.BLACK, which is the same value as
     * #000000.
     */
    fun getFooterRegistrationColor(): Int = getValue("C35")?.let {
        Color.parseColor(it)
    } ?: Color.BLACK

    private fun getBottomNavBackgroundColor(): Int = getValue("C37")?.let {
        Color.parseColor(it)
    } ?: Color.BLACK

    /* BOOLEANS */
    fun getShouldShowFilter(): Boolean = getValue("B1")?.toInt() == 1

    /**
     * Flags are true only when the stored value parses to 1. An absent key gives null, which is
     * not equal to 1, so the flag is false. A non-numeric value such as true makes toInt throw.
     */
    fun getShouldSetBlackBackIndicator(): Boolean = getValue("B2")?.toInt() == 1

    fun getShowWhiteButtonDigitalCard(): Boolean = getValue("B4")?.toInt() == 1

    fun getShowWhiteButtonAlertView(): Boolean = getValue("B5")?.toInt() == 1

    fun getShowWhiteButtonRedemView():Boolean = getValue("B3")?.toInt() == 1

    /* IMAGES */
    fun getWelcomeMainImage(): Uri? = getUriFileByKey("IMG61")

    /**
     * Image getters here return a file URI or null, so callers need their own fallback image.
     * IMG63 is also read by getBtnHowToGet as a drawable.
     */
    fun getBtnCodeBar(): Uri? = getUriFileByKey("IMG62")

    fun getBtnHowToGetUri(): Uri? = getUriFileByKey("IMG63")

    fun getSettingsAbout(): Uri? = getUriFileByKey("IMG76")

    fun getSettingsBirthday(): Uri? = getUriFileByKey("IMG77")

    fun getSettingsFavs(): Uri? = getUriFileByKey("IMG78")

    fun getSettingsLogout(): Uri? = getUriFileByKey("IMG79")

    fun getSettingsMail(): Uri? = getUriFileByKey("IMG80")

    fun getSettingsName(): Uri? = getUriFileByKey("IMG81")

    fun getSettingsPassword(): Uri? = getUriFileByKey("IMG82")

    fun getSettingsPhone(): Uri? = getUriFileByKey("IMG83")

    fun getSettingsValidity(): Uri? = getUriFileByKey("IMG84")

    fun getSettingsWeb(): Uri? = getUriFileByKey("IMG85")

    fun getSettingsSugerencias(): Uri? = getUriFileByKey("IMG86")

    fun getWelcomeBackground(): Uri? = getUriFileByKey("IMG87")

    fun getHeader(): Uri? = getUriFileByKey("IMG66")

    fun getRedemPhysicalCard(): Uri? = getUriFileByKey("IMG72")

    fun getRedemDigitalCard(): Uri? = getUriFileByKey("IMG73")

    fun getRedemEmailCoupon(): Uri? = getUriFileByKey("IMG74")

    fun getRedemWebLink(): Uri? = getUriFileByKey("IMG75")

    /**
     * Path-only lookups like this one feed getStateCheckboxSelector and the menu drawable builders
     * rather than being exposed.
     */
    private fun getCheckedPath():String? = getFileByKey("IMG64")?.absolutePath

    private fun getUncheckedPath(): String? = getFileByKey("IMG65")?.absolutePath

    fun getFavsON(): Uri? = getUriFileByKey("IMG67")

    fun getFavsOFF(): Uri? = getUriFileByKey("IMG68")

    fun getPrevArrow(): Uri? = getUriFileByKey("IMG71")

    fun getNextArrow(): Uri? = getUriFileByKey("IMG69")

    /**
     * BitmapFactory.decodeFile returns null when the file exists but cannot be decoded. So null
     * covers an absent key, a missing file and an undecodable file.
     */
    fun getNotFound(): Bitmap? = getFileByKey("IMG70")?.let {
        BitmapFactory.decodeFile(it.absolutePath)
    }

    fun getSettingsShowOnboarding(): Uri? = getUriFileByKey("IMG89")

    fun getOnBoardingImage1(): Uri? = getUriFileByKey("IMG90")

    fun getOnBoardingImage2(): Uri? = getUriFileByKey("IMG91")

    fun getOnBoardingImage3(): Uri? = getUriFileByKey("IMG92")

    fun getOnBoardingImage4(): Uri? = getUriFileByKey("IMG93")

    fun getOnBoardingImage5(): Uri? = getUriFileByKey("IMG94")

    private fun getMenuStatesPath(): String? = getFileByKey("IMG95")?.absolutePath

    private fun getMenuBranchesPath(): String? = getFileByKey("IMG96")?.absolutePath

    private fun getMenuFavsPath(): String? = getFileByKey("IMG97")?.absolutePath

    /* DRAWABLES */
    fun getGenericButtonDrawable(): Drawable {
        // A plain rectangle in the C14 colour, used as the fallback for getBtnHowToGet and
        // getBtnPhone.
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(getRegisterButtonColor())
        return shape
    }

    fun getRegisterButton(): Drawable {
        // The corner radius is 10 dp converted to pixels by hand; for example, a display density
        // of 2.0 gives 20 px.
        val radius = 10f * UserPreferences.displayDensity
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = radius
        shape.setColor(getRegisterButtonColor())
        return shape
    }

    /**
     * Both the pressed state and the catch-all empty state map to the C18 colour, so the tint
     * stays the same when pressed. Entries are matched in order, which is why the empty set comes
     * last.
     */
    fun getAlertButtonBackground(): ColorStateList {
        val states = arrayOf(
            // Estado activo
            intArrayOf(android.R.attr.state_pressed),
            // Estado inactivo
            intArrayOf()
        )
        val colors = intArrayOf(
            getAlertButtonColor(),
            getAlertButtonColor()
        )
        return ColorStateList(states, colors)
    }

    fun getBtnHowToGet(): Drawable = getFileByKey(
        "IMG63")?.absolutePath?.let{
            // The return exits from the function. A decodable file gives its own drawable and an
            // undecodable one gives the generic button, while the outer ?: covers an absent key or
            // a missing file.
            return Drawable.createFromPath(it)?: getGenericButtonDrawable()
    }?: getGenericButtonDrawable()

    fun getBtnPhone(): Drawable = getFileByKey(
        "IMG88")?.absolutePath?.let{
            return Drawable.createFromPath(it)?: getGenericButtonDrawable()
    }?: getGenericButtonDrawable()

    fun getSectionStateCellBackground(): Drawable {
        val radius = 10f * UserPreferences.displayDensity
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = radius
        shape.setColor(getHeaderViewColor())
        return shape
    }

    /**
     * A white oval, used when a menu image is missing or cannot be decoded.
     */
    fun getGenericMenuDrawable(): Drawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.OVAL
        shape.setColor(
            Color.WHITE
        )
        return shape
    }

    /**
     * Uses the same fallback chain as getBtnHowToGet, written with an if. getMenuBranches and
     * getMenuFavs repeat it for IMG96 and IMG97.
     */
    fun getMenuStates(): Drawable {
        getMenuStatesPath()?.let {
            val drawable = Drawable.createFromPath(it)
            return if (drawable != null)
                drawable
            else
                getGenericMenuDrawable()
        }
        return getGenericMenuDrawable()
    }

    fun getMenuBranches(): Drawable {
        getMenuBranchesPath()?.let {
            val drawable = Drawable.createFromPath(it)
            return if (drawable != null)
                drawable
            else
                getGenericMenuDrawable()
        }
        return getGenericMenuDrawable()
    }

    fun getMenuFavs(): Drawable {
        getMenuFavsPath()?.let {
            val drawable = Drawable.createFromPath(it)
            return if (drawable != null)
                drawable
            else
                getGenericMenuDrawable()
        }
        return getGenericMenuDrawable()
    }

    /* SELECTORS */
    fun getBottomNavSelector(): ColorStateList {
        // ColorStateList picks the first matching state set. So the selected item gets the C10
        // colour, and every other item falls through to the empty set and gets C9.
        val states = arrayOf(
            // Estado activo
            intArrayOf(android.R.attr.state_selected),
            // Estado inactivo
            intArrayOf()
        )
        val colors = intArrayOf(
            getMenuBottomActive(),
            getMenuBottomInactive()
        )
        return ColorStateList(states, colors)
    }

    /**
     * A rectangle filled with the C37 colour, or black when C37 is absent.
     */
    fun getBottomNavBackground(): Drawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(getBottomNavBackgroundColor())
        return shape
    }

    /**
     * Uses the same selected/otherwise layout as getBottomNavSelector, but with the C29 and C30
     * colours.
     */
    fun getMyCardMenuBackground(): ColorStateList {
        val states = arrayOf(
            // Estado activo
            intArrayOf(android.R.attr.state_selected),
            // Estado inactivo
            intArrayOf()
        )
        val colors = intArrayOf(
            getMenuMiTarjetaActiveColor(),
            getMenuMiTarjetaInactiveColor()
        )
        return ColorStateList(states, colors)
    }

    /**
     * Needs both IMG64 and IMG65 present and decodable; otherwise it is null and the checkbox keeps
     * its own drawable. Both are forced to 140×140 px, regardless of density or aspect ratio.
     */
    fun getStateCheckboxSelector(): StateListDrawable? {
        val stateListDrawable = StateListDrawable()
        // Returning here leaves no partly built selector, because the empty StateListDrawable is
        // discarded.
        var bitmapPhoto= BitmapFactory.decodeFile(getCheckedPath()) ?: return null
        // Filtering is on, so the 140×140 scale is smoothed.
        bitmapPhoto = Bitmap.createScaledBitmap(bitmapPhoto, 140, 140, true)
        val drawableOn= BitmapDrawable(MainApplication.applicationContext.resources, bitmapPhoto)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), drawableOn)
        // A failure on the unchecked image also discards the checked state already added, so the
        // result holds both states or is null.
        bitmapPhoto= BitmapFactory.decodeFile(getUncheckedPath()) ?: return null
        bitmapPhoto = Bitmap.createScaledBitmap(bitmapPhoto, 140, 140, true)
        val drawableOff= BitmapDrawable(MainApplication.applicationContext.resources, bitmapPhoto)
        // The empty state set matches any state, so it must be added after state_checked;
        // otherwise it would shadow state_checked.
        stateListDrawable.addState(intArrayOf(), drawableOff)
        return  stateListDrawable
    }
}
