/*
 * Holds the running Application in a static so applicationContext can be read without a Context;
 * onCreate sets it before UserPreferences.init, and reading it earlier throws because instance is
 * lateinit.
 */
package mx.com.ixlefen.tdu

import android.app.Application
import android.content.Context
import mx.com.ixlefen.tdu.models.UserPreferences

class MainApplication : Application() {

    companion object {
        private lateinit var instance: MainApplication

        val applicationContext: Context
            get() = instance.applicationContext
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        UserPreferences.init(this)
    }
}
