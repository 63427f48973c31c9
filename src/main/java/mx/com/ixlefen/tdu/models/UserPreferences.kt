/*
 * Keeps app-wide user, device and UI settings in one private SharedPreferences file. Each
 * property's getter reads the file, and its setter writes to it through apply. init must run
 * before any property is touched, because preferences is a lateinit set only there. Fixed settings
 * use the names from the Key enum, while custom UI values use server-supplied keys in the same
 * file, and isReservedKey stops those keys from overwriting Key entries. Favorites and geo data
 * are stored as Moshi JSON, and the add-card attempt count and time are always written together by
 * two functions.
 */
package mx.com.ixlefen.tdu.models

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import mx.com.ixlefen.tdu.service.dto.CustomUI

object UserPreferences {

    /**
     * Each entry's toString is the stored key. Renaming an entry strands its saved value and also
     * changes which custom UI keys count as reserved.
     */
    private enum class Key {
        IDSTATESELECTED, CURRENTUSERNAME, PASSWORD, FCMTOKEN, USERGEO, DEVICEID, USERFAVORITES,
        DISPLAY_WIDTH, DISPLAY_HEIGHT, DISPLAY_DENSITY, OPEN_IDBENEFICIO, USER_ID, HAS_ONBOARDING_SHOWED, DATE_CUSTOM_UI,
        TOKEN, CUSTOM_UI_ID, ADDCARD_ATTEMPTS, ADDCARD_DATE_ATTEMPT, SHOULD_OPEN_ADD_CARD_DIALOG
    }

    private const val NAME = "mx.com.ixlefen.TDU.UserPreferences"
    private const val MODE = Context.MODE_PRIVATE
    /**
     * Reading or writing any property before init throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    var appIsRunning: Boolean = false
    var shouldFilterByState: Boolean = true

    fun init(context: Context) {
        preferences = context.getSharedPreferences(NAME, MODE)
        appIsRunning = true
    }

    /**
     * Each setter runs its own editor and apply, so setCustomUIData applies once per stored entry
     * rather than in one batch.
     */
    private fun SharedPreferences.edit(operation: SharedPreferences.Editor.() -> Unit) {
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    /**
     * Returns 9 when no state has ever been saved.
     */
    var idStateSelected: Int
        get() = preferences.getInt(Key.IDSTATESELECTED.toString(), 9)
        set(value) = preferences.edit { putInt(Key.IDSTATESELECTED.toString(), value) }

    var username: String?
        get() = preferences.getString(Key.CURRENTUSERNAME.toString(), null)
        set(value) = preferences.edit { putString(Key.CURRENTUSERNAME.toString(), value) }

    var password: String?
        get() = preferences.getString(Key.PASSWORD.toString(), null)
        set(value) = preferences.edit { putString(Key.PASSWORD.toString(), value) }

    var userId: String?
        get() = preferences.getString(Key.USER_ID.toString(), null)
        set(value) = preferences.edit { putString(Key.USER_ID.toString(), value) }

    var token: String?
        get() = preferences.getString(Key.TOKEN.toString(), null)
        set(value) = preferences.edit { putString(Key.TOKEN.toString(), value) }

    var deviceId: String?
        get() = preferences.getString(Key.DEVICEID.toString(), null)
        set(value) = preferences.edit { putString(Key.DEVICEID.toString(), value) }

    var fcmToken: String?
        get() = preferences.getString(Key.FCMTOKEN.toString(), null)
        set(value) = preferences.edit { putString(Key.FCMTOKEN.toString(), value) }

    var hasOnboardingShowed: Boolean
        get() = preferences.getBoolean(Key.HAS_ONBOARDING_SHOWED.toString(), false)
        set(value) = preferences.edit { putBoolean(Key.HAS_ONBOARDING_SHOWED.toString(), value) }

    var userGeo: UserGeo?
        get() {
            val json = preferences.getString(Key.USERGEO.toString(), null)
            json?.let {
                // A new Moshi instance is built on every read and write. The stored string is
                // decoded into a fresh UserGeo each time.
                return Moshi.Builder().build().adapter(UserGeo::class.java).fromJson(it)
            }
            return null
        }
        set(value) {
            // Setting null stores Moshi's JSON for null rather than removing the key, and reading
            // that back yields null.
            val json = Moshi.Builder().build().adapter(UserGeo::class.java).toJson(value)
            preferences.edit { putString(Key.USERGEO.toString(), json) }
        }

    var userFavorites: UserFavorites?
        get() {
            val json: String? = preferences.getString(Key.USERFAVORITES.toString(), null)
            json?.let { return Moshi.Builder().build().adapter(UserFavorites::class.java)
                .fromJson(it) }
            return null
        }
        set(value) {
            val json = Moshi.Builder().build().adapter(UserFavorites::class.java).toJson(value)
            preferences.edit { putString(Key.USERFAVORITES.toString(), json) }
        }

    // Custom UI
    fun setCustomUIData(data: List<CustomUI>) {

        // Entries of type 4 are not stored
        val dataCopy = data.filter { it.idTipo != 4 }
        // toMap keeps the last valor for a repeated clave, so two entries with clave "color" store
        // only the later value.
        val map = dataCopy.map { it.clave to it.valor }.toMap()


        map.forEach {
            val (k, v) = it
            // Stops server data from overwriting fixed settings such as TOKEN or USER_ID.
            if (!isReservedKey(k)) {
                preferences.edit { putString(k, v) }
            }
        }
    }

    fun setCustomUIImage(key: String, fileName : String) {
        if (isReservedKey(key)) return
        preferences.edit { putString(key, fileName) }
    }

    fun getAnyCustomUIByKey(key :String) : String? {
        if (isReservedKey(key)) return null
        return preferences.getString(key, null)
    }

    /**
     * A null key counts as reserved, so it is never read or written.
     */
    private fun isReservedKey(key: String?): Boolean =
        key == null || Key.values().any { it.toString() == key }

    var dateCustomUI: String?
        get() = preferences.getString(Key.DATE_CUSTOM_UI.toString(), null)
        set(value) = preferences.edit { putString(Key.DATE_CUSTOM_UI.toString(), value) }

    var idCustomUI: Int
        get() = preferences.getInt(Key.CUSTOM_UI_ID.toString(), 0)
        set(value) = preferences.edit { putInt(Key.CUSTOM_UI_ID.toString(), value) }

    var displayWidth: Int
        get() = preferences.getInt(Key.DISPLAY_WIDTH.toString(), 0)
        set(value) = preferences.edit { putInt(Key.DISPLAY_WIDTH.toString(), value) }

    var displayHeight: Int
        get() = preferences.getInt(Key.DISPLAY_HEIGHT.toString(), 0)
        set(value) = preferences.edit { putInt(Key.DISPLAY_HEIGHT.toString(), value) }

    var displayDensity: Float
        get() = preferences.getFloat(Key.DISPLAY_DENSITY.toString(), 0f)
        set(value) = preferences.edit { putFloat(Key.DISPLAY_DENSITY.toString(), value) }

    fun addFavourite(idBeneficio: Int) {
        val favorites: UserFavorites? = userFavorites
        // The decoded list is changed in place and then written back whole. There is no duplicate
        // check, so adding id 5 twice stores [5, 5].
        val list: MutableList<Int>? = favorites?.favorites as MutableList<Int>?
        if (list != null) {
            list.add(idBeneficio)
            userFavorites = UserFavorites(list)
        } else {
            // With no stored favorites, this starts a one-element list.
            userFavorites = UserFavorites(mutableListOf(idBeneficio))
        }
    }

    fun deleteFavourite(idBeneficio: Int) {
        val favorites: UserFavorites? = userFavorites
        val list: MutableList<Int>? = favorites?.favorites as MutableList<Int>?
        if (list != null) {
            // Kotlin resolves this to remove-by-element, which drops only the first match, so [5,
            // 5] becomes [5]. When no favorites are stored, nothing is written.
            list.remove(idBeneficio)
            userFavorites = UserFavorites(list)
        }
    }

    var openIdBeneficio: Int
        get() = preferences.getInt(Key.OPEN_IDBENEFICIO.toString(), 0)
        set(value) = preferences.edit { putInt(Key.OPEN_IDBENEFICIO.toString(), value) }

    fun setAddCardAttempt() {
        // Reads the stored count, or 0 if absent, and adds one, so 2 becomes 3. The timestamp is
        // then set to now.
        addCardAttempts = preferences.getInt(Key.ADDCARD_ATTEMPTS.toString(), 0) + 1
        addCardDateAttempt = Date()
    }

    fun resetAddCardAttempt() {
        // Resetting still stamps the current time, so the date afterwards reflects the reset
        // rather than an attempt.
        addCardAttempts = 0
        addCardDateAttempt = Date()
    }

    var addCardAttempts: Int
        get() = preferences.getInt(Key.ADDCARD_ATTEMPTS.toString(), 0)
        private set(value) = preferences.edit { putInt(Key.ADDCARD_ATTEMPTS.toString(), value) }

    var addCardDateAttempt: Date
        @Throws(ParseException::class)
        get() {
            // The value is stored as "dd/MM/yyyy HH:mm:ss" in the default locale and time zone. A
            // stored string that does not match this pattern throws ParseException.
            preferences.getString(Key.ADDCARD_DATE_ATTEMPT.toString(), null)?.let { datestring ->
                return SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(datestring)
            } ?: run {
                // With no stored attempt, returns a time two days before now. For example, a call
                // at noon on day 10 gives noon on day 8, so it reads as older than any recent
                // attempt.
                val anyDayBefore = Calendar.getInstance()
                anyDayBefore.time = Date()
                anyDayBefore.add(Calendar.DATE, -2)
                return anyDayBefore.time
            }
        }
        /**
         * The setter is private, so only setAddCardAttempt and resetAddCardAttempt change the
         * date, which keeps it in step with the count.
         */
        private set(value) = preferences.edit {
            putString(
                Key.ADDCARD_DATE_ATTEMPT.toString(),
                SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(value)
            )
        }

    /**
     * Returns false when never set.
     */
    var shouldOpenCardDialog: Boolean
        get() = preferences.getBoolean(Key.SHOULD_OPEN_ADD_CARD_DIALOG.toString(),false)
        set(value) = preferences.edit { putBoolean(Key.SHOULD_OPEN_ADD_CARD_DIALOG.toString(), value) }
}
