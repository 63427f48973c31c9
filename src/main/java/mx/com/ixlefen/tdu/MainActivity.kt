/*
 * Hosts the app's main screen: it wires the toolbar and bottom navigation to a navigation graph,
 * then picks the starting tab from launch extras and sign-in state. Each create also subscribes to
 * an FCM topic and enqueues a periodic token-refresh worker. Each resume restyles the bottom bar
 * and header from CustomUIHelper. workManager must be assigned before startPeriodicRequest runs,
 * and binding before setupCustomUIStyles.
 */
package mx.com.ixlefen.tdu

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging

import java.util.concurrent.TimeUnit

import mx.com.ixlefen.tdu.databinding.ActivityMainBinding
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.objects.AuthController
import mx.com.ixlefen.tdu.tools.CustomUIHelper
import mx.com.ixlefen.tdu.ui.welcome.WelcomeActivity
import mx.com.ixlefen.tdu.workers.RefreshTokenWorker

class MainActivity : AppCompatActivity() {
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding

    private lateinit var workManager: WorkManager
    private lateinit var periodicReq: PeriodicWorkRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)


        // The cast throws if the fragment at this id is not a NavHostFragment; the graph is
        // inflated and assigned here in code.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.navigation.mobile_navigation)
        navController.graph = navGraph

        // Built from the graph, so the graph's start destination counts as top-level and
        // navigateUp shows no Up action there.
        appBarConfiguration = AppBarConfiguration(navGraph)


        setupBottomNavMenu(navController, savedInstanceState == null)

        suscribeTopicFCM()

        //WORKMANAGER
        workManager = WorkManager.getInstance(this)
        startPeriodicRequest()

    }

    /**
     * Although declared after onCreate, this initializer runs during construction, so TAG is ready
     * before any lifecycle callback logs with it.
     */
    val TAG: String = this::class.java.simpleName

    override fun onResume() {
        super.onResume()
        setupCustomUIStyles()

    }
    private fun setupBottomNavMenu(navController: NavController, firstCreate: Boolean) {
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_nav_view)

        bottomNavigationView.setupWithNavController(navController)
        // Must follow setupWithNavController, because setting selectedItemId navigates only once
        // the view is bound to the controller. A recreated activity keeps its restored screen.
        if (firstCreate) whereShouldIGo(bottomNavigationView)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = this.findNavController(R.id.my_nav_host_fragment)
        // When the controller has nothing to pop, the activity's default Up handling decides the
        // result.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    private fun whereShouldIGo(bottomNavigationView: BottomNavigationView) {
        //asi detemrinamos de donde se abrio la app
        //por le momento solo checamos si fue una notificacion
        val extras = intent.extras
        // Any non-null extras bundle takes this branch; if the key is absent, getInt yields 0 and
        // that 0 is stored.
        if (extras != null) {
            val idbeneficioToOpen = extras.getInt("notification_idbeneficio")
            UserPreferences.openIdBeneficio = idbeneficioToOpen
            // Setting the selected item on the bound view makes it navigate to that destination.
            bottomNavigationView.selectedItemId = R.id.hotdealsListFragment
        } else {
            //como no fue por una notificacion
            //checamos si el usuario no ha iniciado sesion
            // en cuyo caso vamos a la pantalla de welcome
            if (!AuthController.isSignedIn()) {
                // WelcomeActivity opens on top without finishing this one, and no tab is selected,
                // so the graph's start destination stays showing underneath.
                val intent = Intent(this, WelcomeActivity::class.java)
                intent.putExtra("closebutton", getString(R.string.welcome_guest))
                startActivity(intent)
            } else {
                bottomNavigationView.selectedItemId = R.id.myCardFragment
            }
        }
    }





    //suscribir al topic de FCM para mandar las notificaciones
    private fun suscribeTopicFCM() {
        // subscribeToTopic returns an asynchronous Task, so the catch only sees exceptions thrown
        // while making the call, not a later failed subscription.
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("TDUClasica")
        } catch (e: Exception) {
            Log.e(TAG, "Error suscribe topic to FCM", e)
        }
    }
    //inicia el worker periodico que hace refresh del token
    private fun startPeriodicRequest() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The period is 23*60+51 = 1431 minutes (23 h 51 min) with a 10-minute flex, so each run
        // falls in the last 10 minutes of its period, and the CONNECTED constraint can delay it
        // further.
        periodicReq = PeriodicWorkRequestBuilder<RefreshTokenWorker>(
            23*60+51, TimeUnit.MINUTES,
            10, TimeUnit.MINUTES
        )
            .setConstraints(constraints)
            .build()

        // KEEP leaves the work already enqueued under this unique name, so a later onCreate,
        // including activity recreation, does not restart its period.
        workManager.enqueueUniquePeriodicWork(
            "refresh_token_periodic_workder",
            ExistingPeriodicWorkPolicy.KEEP,
            periodicReq
        )
    }

    /**
     * Runs on every onResume, so changes in CustomUIHelper's values show once the activity returns
     * to the foreground.
     */
    fun setupCustomUIStyles() {

        binding.bottomNavView.background = CustomUIHelper.getBottomNavBackground()
        binding.bottomNavView.itemIconTintList = CustomUIHelper.getBottomNavSelector()
        binding.bottomNavView.itemTextColor = CustomUIHelper.getBottomNavSelector()

        binding.appBarLayout.appBarLayout.setBackgroundColor(CustomUIHelper.getNavigationBarColor())
        // Skipping both disk and memory caches makes Glide load the header again on every call
        // instead of reusing an earlier image.
        Glide.with(this).load(CustomUIHelper.getHeader())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.appBarLayout.headerAppBar)
    }
}
