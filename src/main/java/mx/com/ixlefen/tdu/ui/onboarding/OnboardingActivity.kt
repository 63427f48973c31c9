/*
 * Runs a five-page onboarding pager in which swiping is turned off, so pages change only when the
 * view model's index LiveData changes. onCreate sets up the adapter, the indicator and the
 * observers, and the single button maps the current page to its next step. Page 1 asks for fine
 * location permission. If it is granted, the view model does the location lookup; if it is denied,
 * the pager moves straight to page 2. Finishing the activity records that onboarding has been
 * shown.
 */
package mx.com.ixlefen.tdu.ui.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import me.relex.circleindicator.CircleIndicator3
import mx.com.ixlefen.tdu.databinding.ActivityOnboardingBinding
import mx.com.ixlefen.tdu.models.UserPreferences
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.service.RetrofitClient
import mx.com.ixlefen.tdu.tools.Helpers
import mx.com.ixlefen.tdu.ui.base.ViewModelFactory

class OnboardingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityOnboardingBinding
    private lateinit var viewModel: OnboardingViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val factory = ViewModelFactory(ApiHelper(RetrofitClient.apiService))
        // The view model is scoped to this activity through ViewModelProvider, so it outlives
        // configuration changes. The factory is what injects the ApiHelper.
        viewModel =  ViewModelProvider(this, factory)[OnboardingViewModel::class.java]
        val items = viewModel.getItems()
        binding.pagerOnboarding.adapter = OnboardingAdapter(items)
        val cicleIndicator: CircleIndicator3 = binding.cicleIndicator
        cicleIndicator.setViewPager(binding.pagerOnboarding)
        // Swiping is disabled; pages only advance through the button
        binding.pagerOnboarding.isUserInputEnabled = false
        // The button label depends only on the position. With the five images, index 4 shows
        // "Finalizar" and indices 0 to 3 show "Siguiente".
        binding.pagerOnboarding.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.btnNext.text = if (position == items.size -1) "Finalizar" else
                    "Siguiente"
                super.onPageSelected(position)
            }
        })
        // Indices posted by goTo arrive here. Because swiping is off, this observer is what moves
        // the pager, with animation.
        viewModel.getIndex().observe(this, Observer {
            binding.pagerOnboarding.setCurrentItem(it, true)
        })
        // The loading indicator follows the view model's LOADING and LOADED states while the
        // location lookup runs.
        viewModel.getNetworkState().observe(this, Observer {
            Helpers.toogleLoading(this@OnboardingActivity, binding.progressBar, it)
        })
        // Every page except page 1 simply advances or finishes. Page 1 waits for the location
        // flow, which posts index 2 itself. Positions outside 0 to 4 do nothing.
        binding.btnNext.setOnClickListener {
            when (binding.pagerOnboarding.currentItem) {
                0 -> viewModel.goTo(1)
                1 -> onLocationPager()
                2 -> viewModel.goTo(3)
                3 -> viewModel.goTo(4)
                4 -> finish()
            }
        }
    }
    /**
     * initLocationApis must run first because getLastLocation uses the lateinit location client,
     * and calling it earlier would fail.
     */
    private fun onLocationPager() {
        viewModel.initLocationApis(this)
        if (checkPermission()) viewModel.getLastLocation(this) else requestPermissions()
    }
    /**
     * Any call to finish sets the onboarding flag before the activity closes, not just the call
     * from the last page.
     */
    override fun finish() {
        UserPreferences.hasOnboardingShowed = true
        super.finish()
    }
    private fun requestPermissions() {
        Dexter.withContext(this)
            .withPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    viewModel.getLastLocation(this@OnboardingActivity)
                }
                // A null response leaves the user on page 1. Any denial that does arrive still
                // advances to page 2, without a location.
                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    response?.let {
                        viewModel.goTo(2)
                    }
                }
                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    // Skips any custom rationale and goes straight on with the system permission
                    // request.
                    token?.continuePermissionRequest()
                }
            })
            .check()
    }
    /**
     * Only fine location is checked, so a grant of coarse location alone counts as not granted
     * here.
     */
    private fun checkPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
}
