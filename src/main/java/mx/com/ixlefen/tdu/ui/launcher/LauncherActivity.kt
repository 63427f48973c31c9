/*
 * Shows the branded launch screen, stores device and display values in UserPreferences, and asks
 * LauncherViewModel to fetch the initial configuration. Two LiveData streams drive it:
 * networkState controls the progress bar and error text, and resultDownload decides whether to
 * move on or report a failed download. Moving on picks MainActivity or OnboardingActivity from
 * UserPreferences.hasOnboardingShowed. Only the main route finishes this activity, so onResume can
 * run the choice again.
 */
package mx.com.ixlefen.tdu.ui.launcher

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import mx.com.ixlefen.tdu.MainActivity
import mx.com.ixlefen.tdu.databinding.ActivityLauncherBinding
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.tools.CustomUIHelper
import mx.com.ixlefen.tdu.tools.Helpers
import mx.com.ixlefen.tdu.ui.base.ViewModelFactory
import mx.com.ixlefen.tdu.ui.onboarding.OnboardingActivity

class LauncherActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLauncherBinding
    private lateinit var viewModel: LauncherViewModel
    private var onPaused: Boolean = false
    val TAG = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUIStyles()
        initApplication()

        binding.txtVersion.setTextColor(CustomUIHelper.getBienvenidaTextColor())
        binding.txtEnviroment.setTextColor(CustomUIHelper.getBienvenidaTextColor())

        val pInfo = packageManager.getPackageInfo(packageName, 0)

        binding.txtVersion.text = "Version ${pInfo.versionName}"
        binding.txtEnviroment.text = "Production"
        binding.txtEnviroment.visibility = View.GONE

        // The factory lets the view model receive an ApiHelper built on RetrofitClient.apiService.
        // ViewModelProvider returns the same instance across configuration changes, so the
        // observers below also receive values that were posted before they attached.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitClient.apiService))
        ).get(LauncherViewModel::class.java)
        viewModel.resultDownload.observe(this) {
            if (it) {
                //Se descargaron los configs iniciales
                showNextActivity()
            } else {
                // False comes from DownloadService.createCustomUIOperation and leaves the user on
                // this screen. An exception never posts here; it is shown through networkState
                // instead.
                binding.txtVersion.text = "Error en la descarga de la configuración"
            }
        }

        viewModel.networkState.observe(this) {
            Helpers.toogleLoading(this, binding.progressBar, it)
            // A non-null message shows the error text, and any later state without one hides it
            // again.
            if (it.message != null) {
                binding.txtError.text = it.message
                binding.txtError.visibility = View.VISIBLE
            } else {
                binding.txtError.visibility = View.GONE
            }
        }
        // This starts only after both observers are attached, and it runs again whenever onCreate
        // runs, such as after recreation.
        viewModel.getInitialConfiguration()
    }

    override fun onResume() {
        super.onResume()
        // Set by any pause, including the one caused by starting onboarding, which does not finish
        // this activity. On return the route is chosen again from the current hasOnboardingShowed
        // value, but only once the configuration has downloaded; before that the result moves on.
        if (onPaused && viewModel.resultDownload.value == true) {
            showNextActivity()
        }
    }

    override fun onPause() {
        super.onPause()
        onPaused = true
    }

    /**
     * Writes the device id and the raw pixel width, height and density into UserPreferences.
     * getMetrics fills dm in place.
     */
    fun initApplication() {
        //-- Obtener el dispositivo --
        UserPreferences.deviceId = Helpers.getDeviceID(this)

        //-- Obtener ancho/alto  de pantalla --
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        UserPreferences.displayWidth = dm.widthPixels
        UserPreferences.displayHeight = dm.heightPixels
        UserPreferences.displayDensity = dm.density
    }

    /**
     * Called from the download observer and from onResume, so it can run more than once. Each call
     * reads hasOnboardingShowed fresh.
     */
    private fun showNextActivity() {
        if (UserPreferences.hasOnboardingShowed) {
            goToMainActivity()
        } else {
            goToOnBoardingActivity()
        }
    }

    fun goToMainActivity() {
        // Blocks the calling thread for 1500 ms before the intent is started. That thread is the
        // main thread, because LiveData observers and onResume run there.
        SystemClock.sleep(1500)
        val intent = Intent(this, MainActivity::class.java)
        // Bundle.getInt returns 0 for a missing key, so idBenef is null only when the launching
        // intent has no extras at all. If extras exist without this key, 0 is forwarded.
        val idBenef = this.intent.extras?.getInt("notification_idbeneficio")

        if (idBenef != null)
            intent.putExtra("notification_idbeneficio", idBenef)

        startActivity(intent)
        finish()
    }

    fun goToOnBoardingActivity() {
        SystemClock.sleep(1500)
        val intent = Intent(this, OnboardingActivity::class.java)
        startActivity(intent)
    }

    /**
     * Each image loads only when the helper returns non-null, with disk and memory caching turned
     * off, so every launch reads the source rather than a cached copy.
     */
    fun setupUIStyles() {
        if (CustomUIHelper.getWelcomeBackground() != null) {
            Glide.with(this)
                .load(CustomUIHelper.getWelcomeBackground())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.imgBackground)
        }

        if (CustomUIHelper.getWelcomeMainImage() != null) {
            Glide.with(this)
                .load(CustomUIHelper.getWelcomeMainImage())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.imgWelcome)
        }
    }
}
