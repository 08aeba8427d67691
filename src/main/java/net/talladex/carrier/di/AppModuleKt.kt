package net.talladex.carrier.di

import net.talladex.carrier.AttributionHandler
import net.talladex.carrier.data.repo.CityRepositoryImpl
import net.talladex.carrier.data.repo.DeviceRepository
import net.talladex.carrier.data.repo.EventRepository
import net.talladex.carrier.data.repo.FinanceRepository
import net.talladex.carrier.data.repo.MusicRepositoryImpl
import net.talladex.carrier.data.store.EncryptedPreferencesStore
import net.talladex.carrier.ui.auth.login.LoginViewModel
import net.talladex.carrier.ui.auth.referrer.ReferrerViewModel
import net.talladex.carrier.ui.auth.verify.VerifyViewModel
import net.talladex.carrier.ui.authentication.intro.AuthenticationIntroViewModel
import net.talladex.carrier.ui.authentication.status.AuthenticationStatusViewModel
import net.talladex.carrier.ui.authentication.step1.AuthenticationStepOneViewModel
import net.talladex.carrier.ui.calhistory.CallHistoryViewModel
import net.talladex.carrier.ui.callresult.CallResultViewModel
import net.talladex.carrier.ui.freight.list.FreightListViewModel
import net.talladex.carrier.ui.home.HomeViewModel
import net.talladex.carrier.ui.keepupdate.KeepUpdateViewModel
import net.talladex.carrier.ui.lading.SharedLadingViewModel
import net.talladex.carrier.ui.main.MainFragmentViewModel
import net.talladex.carrier.ui.onboarding.OnboardingViewModel
import net.talladex.carrier.ui.profile.ProfileViewModel
import net.talladex.carrier.ui.search.SearchViewModel
import net.talladex.carrier.ui.splash.SplashViewModel
import net.talladex.carrier.ui.terms.TermsViewModel
import net.talladex.carrier.ui.wallet.WalletViewModel
import net.talladex.carrier.util.ResourceProvider
import net.talladex.carrier.util.SMSBroadcastReceiver
import net.talladex.carrier.util.location.LocationResolutionSessionRunner
import net.talladex.carrier.util.location.LocationService
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val navModule = module {}

/**
 * Each single is created once per Koin container on first request and then shared by every
 * consumer, so none of these classes should hold per-screen state.
 */
val appModule = module {

    // ─── Repositories & Data Sources ───────────────────────────────
    singleOf(::FinanceRepository)
    singleOf(::EventRepository)
    singleOf(::MusicRepositoryImpl)
    singleOf(::DeviceRepository)
    singleOf(::CityRepositoryImpl)

    // ─── Preferences & Security ────────────────────────────────────
    single { EncryptedPreferencesStore(androidContext()) }

    // ─── Providers & Managers ──────────────────────────────────────
    singleOf(::ResourceProvider)

    // ─── Utilities ─────────────────────────────────────────────────
    singleOf(::AttributionHandler)
    single { LocationService(androidContext()) }
    // Each get() is resolved by the constructor's parameter type, so both types must have a
    // definition in a loaded module, or creating this runner fails at the first lookup rather than
    // at startup.
    single { LocationResolutionSessionRunner(get(), androidContext(), get()) }
    singleOf(::SMSBroadcastReceiver)

    // ─── ViewModels ────────────────────────────────────────────────
    // Splash & Onboarding
    viewModelOf(::SplashViewModel)
    viewModelOf(::OnboardingViewModel)
    // Auth
    viewModelOf(::LoginViewModel)
    viewModelOf(::VerifyViewModel)
    viewModelOf(::ReferrerViewModel)
    // Main navigation
    viewModelOf(::MainFragmentViewModel)
    viewModelOf(::HomeViewModel)
    // The filter list is handed in by the caller as the first definition parameter
    viewModel { (filters: List<Nothing>) -> SearchViewModel(get(), get(), get(), filters) }
    viewModelOf(::KeepUpdateViewModel)
    // Freight
    // The filter list is handed in by the caller as the first definition parameter
    viewModel { (filters: List<Nothing>) -> FreightListViewModel(get(), get(), get(), get(), filters) }
    viewModelOf(::SharedLadingViewModel)
    viewModelOf(::CallResultViewModel)
    viewModelOf(::CallHistoryViewModel)
    // Profile & Wallet
    viewModelOf(::ProfileViewModel)
    viewModelOf(::WalletViewModel)
    viewModelOf(::TermsViewModel)
    // Authentication flow
    viewModelOf(::AuthenticationIntroViewModel)
    viewModelOf(::AuthenticationStepOneViewModel)
    viewModelOf(::AuthenticationStatusViewModel)
}
