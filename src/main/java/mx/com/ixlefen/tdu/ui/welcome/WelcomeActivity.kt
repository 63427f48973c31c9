/*
 * Shows the welcome screen's host: it inflates the layout, styles the app bar, installs the
 * toolbar without a title and hands the start destination of the navigation graph a "closebutton"
 * argument copied from the launching intent.
 */
package mx.com.ixlefen.tdu.ui.welcome

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import mx.com.ixlefen.tdu.R
import mx.com.ixlefen.tdu.databinding.ActivityWelcomeBinding
import mx.com.ixlefen.tdu.tools.CustomUIHelper

class WelcomeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWelcomeBinding
    private val TAG = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Styling must come after the inflate above, since it reads the lateinit binding and would
        // throw before it is set.
        setupCustomUIStyles()

        val toolbar: Toolbar = binding.appBarLayout.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The non-null cast throws if that id does not find a NavHostFragment.
        val navHost = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment

        val navController = navHost.navController
        val graph = navController.graph
        val args = Bundle()
        args.putString(
            "closebutton",
            intent.getStringExtra("closebutton"))
        // Re-setting the same graph with arguments passes them to its start destination; a missing
        // extra is stored as null.
        navController.setGraph(graph, args)
    }

    private fun setupCustomUIStyles() {
        // Set the background color of the appBarLayout
        binding.appBarLayout.appBarLayout.setBackgroundColor(CustomUIHelper.getNavigationBarColor())

        // Both caches are skipped, so each creation loads the header again and never shows a
        // cached copy.
        Glide
            .with(this)
            .load(CustomUIHelper.getHeader())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.appBarLayout.headerAppBar)


    }
}
