/*
 * Builds every ViewModel named in its `when` by passing each one the single ApiHelper given to the
 * factory. ViewModelProvider calls create with the requested class. The first branch whose check
 * passes decides which concrete ViewModel is built, and the result is cast unchecked to T. A class
 * that matches no branch gets an IllegalArgumentException.
 */
package mx.com.ixlefen.tdu.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mx.com.ixlefen.tdu.service.ApiHelper
import mx.com.ixlefen.tdu.ui.about.AboutViewModel
import mx.com.ixlefen.tdu.ui.changepassword.ChangePasswordViewModel
import mx.com.ixlefen.tdu.ui.detailbranch.DetailBranchViewModel
import mx.com.ixlefen.tdu.ui.detailhotdeal.DetailHotDealViewModel
import mx.com.ixlefen.tdu.ui.detailterms.DetailTermsViewModel
import mx.com.ixlefen.tdu.ui.digitalcard.DigitalCardViewModel
import mx.com.ixlefen.tdu.ui.directory.DirectoryListViewModel
import mx.com.ixlefen.tdu.ui.favourites.FavouritesListViewModel
import mx.com.ixlefen.tdu.ui.hotdeals.HotdealsListViewModel
import mx.com.ixlefen.tdu.ui.launcher.LauncherViewModel
import mx.com.ixlefen.tdu.ui.login.LoginViewModel
import mx.com.ixlefen.tdu.ui.mappin.MapPinViewModel
import mx.com.ixlefen.tdu.ui.mycard.MyCardViewModel
import mx.com.ixlefen.tdu.ui.onboarding.OnboardingViewModel
import mx.com.ixlefen.tdu.ui.register.RegisterViewModel
import mx.com.ixlefen.tdu.ui.search.SearchListViewModel
import mx.com.ixlefen.tdu.ui.settings.SettingsViewModel
import mx.com.ixlefen.tdu.ui.states.StatesListViewModel
import mx.com.ixlefen.tdu.ui.verifycard.VerifyCardViewModel

/**
 * All ViewModels made by one factory instance share the same apiHelper.
 */
class ViewModelFactory(private val apiHelper: ApiHelper) :
    ViewModelProvider.Factory {

    /**
     * isAssignableFrom passes when modelClass is the listed class or one of its supertypes. For
     * example, asking for ViewModel itself matches the first branch and returns a
     * DirectoryListViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tested from top to bottom, so when a requested type could match several
        // branches, the order decides which one is built.
        return when {
            // Each branch builds a new instance; the factory itself keeps no cache.
            modelClass.isAssignableFrom(DirectoryListViewModel::class.java) -> {
                DirectoryListViewModel(apiHelper) as T
            }
            modelClass.isAssignableFrom(HotdealsListViewModel::class.java) -> {
                HotdealsListViewModel(apiHelper) as T
            }
            modelClass.isAssignableFrom(MyCardViewModel::class.java) -> {
                MyCardViewModel(apiHelper) as T
            }
            modelClass.isAssignableFrom(SearchListViewModel::class.java) -> {
                SearchListViewModel(apiHelper) as T
            }
            modelClass.isAssignableFrom(FavouritesListViewModel::class.java) -> {
                FavouritesListViewModel(apiHelper) as T
            }
            modelClass.isAssignableFrom(RegisterViewModel::class.java) -> {
                RegisterViewModel(apiHelper) as T
            }
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> {
                LoginViewModel(apiHelper) as T
            }
            modelClass.isAssignableFrom(SettingsViewModel::class.java) -> {
                SettingsViewModel(apiHelper) as T
            }
            modelClass.isAssignableFrom(StatesListViewModel::class.java) -> {
                StatesListViewModel(apiHelper) as T
            }
            // Like every branch here, this one builds the ViewModel with the one-argument
            // ApiHelper constructor, so a ViewModel that needs other arguments cannot be created
            // through this factory.
            modelClass.isAssignableFrom(VerifyCardViewModel::class.java) -> {
                VerifyCardViewModel(apiHelper) as T
            }
            modelClass.isAssignableFrom(OnboardingViewModel::class.java) -> {
                OnboardingViewModel(apiHelper) as T
            }
            modelClass.isAssignableFrom(LauncherViewModel::class.java) -> {
                LauncherViewModel(apiHelper) as T
            }
            modelClass.isAssignableFrom(AboutViewModel::class.java) -> {
                AboutViewModel(apiHelper) as T
            }
            modelClass.isAssignableFrom(DigitalCardViewModel::class.java) -> {
                DigitalCardViewModel(apiHelper) as T
            }
            modelClass.isAssignableFrom(DetailTermsViewModel::class.java) -> {
                DetailTermsViewModel(apiHelper) as T
            }
            modelClass.isAssignableFrom(DetailHotDealViewModel::class.java) -> {
                DetailHotDealViewModel(apiHelper) as T
            }
            modelClass.isAssignableFrom(DetailBranchViewModel::class.java) -> {
                DetailBranchViewModel(apiHelper) as T
            }
            modelClass.isAssignableFrom(MapPinViewModel::class.java) -> {
                MapPinViewModel(apiHelper) as T
            }
            // This is the last branch, so any requested class not matched above falls through to
            // the exception.
            modelClass.isAssignableFrom(ChangePasswordViewModel::class.java) -> {
                ChangePasswordViewModel(apiHelper) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel Class name")
        }
    }

}
