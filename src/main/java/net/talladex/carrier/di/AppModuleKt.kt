/*
 * Builds the Koin dependency graph: navModule is empty, and appModule registers repositories, a
 * table of response-to-domain decoders, preference storage, providers, analytics loggers, the
 * media player and the ViewModels. Nothing here runs until Koin loads the modules. After that,
 * each single is created on its first request and reused, each factory is rebuilt on every
 * request, and each ViewModel is created per ViewModelStoreOwner. Constructor arguments written as
 * get(), or filled by the *Of helpers, are matched by parameter type. Every type a constructor
 * needs must therefore be defined in a loaded module, or resolution fails when that object is
 * first requested.
 */
package net.talladex.carrier.di

import net.talladex.carrier.ui.dialogs.videoguide.VideoGuideViewmodel
import net.talladex.carrier.ui.update.UpdateViewModel
import net.talladex.carrier.ui.dialogs.rating.RatingViewModel
import net.talladex.carrier.ui.feedback.FeedbackViewModel
import net.talladex.carrier.ui.terms.TermsViewModel
import net.talladex.carrier.ui.faq.FAQViewModel
import net.talladex.carrier.ui.hint.HintViewModel
import net.talladex.carrier.ui.dialogs.DialogViewModel
import net.talladex.carrier.ui.transactionshistory.TransactionsHistoryViewModel
import net.talladex.carrier.ui.wallet.WalletViewModel
import net.talladex.carrier.util.providers.NetworkDataProviderImpl
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import android.app.DownloadManager
import coil.ImageLoader
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.reflect.Type
import net.talladex.carrier.AttributionHandler
import net.talladex.carrier.data.Mapper
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.data.NullableDecoderRegistry
import net.talladex.carrier.data.remote.network.NationalCodeResponse
import net.talladex.carrier.data.remote.network.model.Banners
import net.talladex.carrier.data.remote.network.model.NullableSearchDataRes
import net.talladex.carrier.data.remote.network.model.auth.NullableLoginRes
import net.talladex.carrier.data.remote.network.model.auth.NullableVerifyRes
import net.talladex.carrier.data.remote.network.model.city.NullableCityRes
import net.talladex.carrier.data.remote.network.model.city.NullableRouteRes
import net.talladex.carrier.data.remote.network.model.city.NullableSearchCityRes
import net.talladex.carrier.data.remote.network.model.freight.NullableCallResultPropertiesRes
import net.talladex.carrier.data.remote.network.model.freight.NullableFreightFilterRes
import net.talladex.carrier.data.remote.network.model.freight.NullableFreightRes
import net.talladex.carrier.data.remote.network.model.freight.NullableGoodInfoRes
import net.talladex.carrier.data.remote.network.model.freight.NullablePaymentInfoRes
import net.talladex.carrier.data.remote.network.model.freight.NullableReceiverInfoRes
import net.talladex.carrier.data.remote.network.model.freight.NullableReportResult
import net.talladex.carrier.data.remote.network.model.freight.NullableScoreFreightLimitRes
import net.talladex.carrier.data.remote.network.model.freight.NullableSpecialApplyRes
import net.talladex.carrier.data.remote.network.model.truck.NullableGetLoaderTypeTreeRes
import net.talladex.carrier.data.remote.network.model.truck.NullableLoaderTypeRes
import net.talladex.carrier.data.remote.network.model.truck.NullableLoaderTypeTreeRes
import net.talladex.carrier.data.remote.network.model.truck.NullableTruckRes
import net.talladex.carrier.data.remote.network.model.user.NullableBasicInfoRes
import net.talladex.carrier.data.remote.network.model.user.NullableDriverProfileRes
import net.talladex.carrier.data.remote.network.model.user.NullableGeneralConfigRes
import net.talladex.carrier.data.remote.network.model.user.NullableKeepUpdateRes
import net.talladex.carrier.data.remote.network.model.user.NullableOnBoardingContentRes
import net.talladex.carrier.data.remote.network.model.user.NullableOnBoardingRes
import net.talladex.carrier.data.remote.network.model.user.NullableReferrerCodeValidityRes
import net.talladex.carrier.data.remote.network.model.user.NullableSafePaymentConfigRes
import net.talladex.carrier.data.remote.network.model.user.NullableStepRes
import net.talladex.carrier.data.remote.network.model.user.NullableStepsAndTitleRes
import net.talladex.carrier.data.remote.network.model.user.NullableTransactionRes
import net.talladex.carrier.data.remote.network.socket.SocketHandler
import net.talladex.carrier.data.remote.network.socket.SocketHandlerImpl
import net.talladex.carrier.data.repo.AuthRepository
import net.talladex.carrier.data.repo.DeviceRepository
import net.talladex.carrier.data.repo.CityRepositoryImpl
import net.talladex.carrier.data.repo.EventRepository
import net.talladex.carrier.data.repo.FinanceRepository
import net.talladex.carrier.data.repo.FreightRepository
import net.talladex.carrier.data.repo.TruckerRepository
import net.talladex.carrier.data.repo.LoaderRepository
import net.talladex.carrier.ui.fleet.FleetManagementViewModel
import net.talladex.carrier.ui.authentication.intro.AuthenticationIntroViewModel
import net.talladex.carrier.ui.authentication.step1.AuthenticationStepOneViewModel
import net.talladex.carrier.ui.authentication.step2.AuthenticationStepTwoViewModel
import net.talladex.carrier.ui.authentication.step3.AuthenticationStepThreeViewModel
import net.talladex.carrier.ui.authentication.status.AuthenticationStatusViewModel
import net.talladex.carrier.ui.fleet.truckType.TruckTypeViewModel
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeViewModel
import net.talladex.carrier.ui.fleet.trailerFeature.TrailerFeatureViewModel
import net.talladex.carrier.util.providers.ChangeListProviderImpl
import net.talladex.carrier.ui.main.MainFragmentViewModel
import net.talladex.carrier.data.repo.MusicRepositoryImpl
import net.talladex.carrier.data.repo.UserRepository
import net.talladex.carrier.data.store.EncryptedPreferencesStore
import net.talladex.carrier.data.store.HawkMigration
import net.talladex.carrier.data.store.PreferencesRepository
import net.talladex.carrier.domain.model.BasicInfo
import net.talladex.carrier.domain.model.CallResultProperties
import net.talladex.carrier.domain.model.City
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.FreightFilter
import net.talladex.carrier.domain.model.GeneralConfig
import net.talladex.carrier.domain.model.GetLoaderTypeTree
import net.talladex.carrier.domain.model.GoodInfo
import net.talladex.carrier.domain.model.KeepUpdate
import net.talladex.carrier.domain.model.LoaderType
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.domain.model.LoginInfo
import net.talladex.carrier.domain.model.OnBoarding
import net.talladex.carrier.domain.model.OnboardingContent
import net.talladex.carrier.domain.model.PaymentInfo
import net.talladex.carrier.domain.model.ReceiverInfo
import net.talladex.carrier.domain.model.ReferrerCodeValidity
import net.talladex.carrier.domain.model.ReportResult
import net.talladex.carrier.domain.model.Route
import net.talladex.carrier.domain.model.SafePaymentConfig
import net.talladex.carrier.domain.model.ScoreFreightLimitMessage
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.domain.model.SearchData
import net.talladex.carrier.domain.model.SpecialApplyRes
import net.talladex.carrier.domain.model.Step
import net.talladex.carrier.domain.model.StepsAndTitle
import net.talladex.carrier.domain.model.Transaction
import net.talladex.carrier.domain.model.Truck
import net.talladex.carrier.domain.model.Verify
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.exoplayer.MusicServiceConnection
import net.talladex.carrier.exoplayer.MusicSource
import net.talladex.carrier.ui.auth.login.LoginViewModel
import net.talladex.carrier.ui.auth.verify.VerifyViewModel
import net.talladex.carrier.ui.auth.referrer.ReferrerViewModel
import net.talladex.carrier.ui.home.HomeViewModel
import net.talladex.carrier.ui.splash.SplashViewModel
import net.talladex.carrier.ui.onboarding.OnboardingViewModel
import net.talladex.carrier.ui.freight.list.FreightListViewModel
import net.talladex.carrier.ui.abuseReport.AbuseReportViewModel
import net.talladex.carrier.ui.calhistory.CallHistoryViewModel
import net.talladex.carrier.ui.callresult.CallResultViewModel
import net.talladex.carrier.ui.lading.SharedLadingViewModel
import net.talladex.carrier.ui.profile.AccountInfoViewModel
import net.talladex.carrier.ui.profile.ProfileViewModel
import net.talladex.carrier.ui.freight.details.FreightDetailsViewModel
import net.talladex.carrier.ui.location.LocationPermissionViewModel
import net.talladex.carrier.ui.search.SearchViewModel
import net.talladex.carrier.util.location.LocationResolutionSessionRunner
import net.talladex.carrier.util.location.LocationService
import net.talladex.carrier.ui.search.citySelection.CitySelectionViewModel
import net.talladex.carrier.util.ResourceProvider
import net.talladex.carrier.util.SMSBroadcastReceiver
import net.talladex.carrier.util.analytics.AdTraceAnalyticsEventLogger
import net.talladex.carrier.util.analytics.AnalyticsEventLogger
import net.talladex.carrier.util.analytics.FirebaseAnalyticEventLogger
import net.talladex.carrier.util.analytics.IAnalytics
import net.talladex.carrier.util.AppUpdater
import net.talladex.carrier.util.compose.SnackbarPublisher
import net.talladex.carrier.util.compose.SnackbarPublisherImpl
import org.koin.dsl.bind
import net.talladex.carrier.util.network.ApiResultHandlerFactory
import net.talladex.carrier.util.providers.FirebaseFcmTokenProvider
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import net.talladex.carrier.util.command.CommandViewModel
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Declares no definitions, so loading it adds nothing to the graph.
 */
val navModule = module {}

/**
 * Lookups happen when an object is created, not when it is declared. A definition can therefore
 * depend on one written earlier or later in this block.
 */
val appModule = module {

    // ─── Repositories & Data Sources ───────────────────────────────
    singleOf(::EventRepository)
    // singleOf takes a constructor reference and resolves each parameter by type. The class is
    // registered under its own type only, so it can be injected by that class but not by an
    // interface it may implement.
    singleOf(::FreightRepository)
    singleOf(::FinanceRepository)
    singleOf(::TruckerRepository)
    singleOf(::LoaderRepository)
    // Registered under the implementation class. A constructor asking for an interface type would
    // not find this definition without a bind.
    singleOf(::CityRepositoryImpl)
    // Uses the application context from androidContext(), so this singleton holds no Activity
    // alive. That context must be supplied when Koin starts.
    single { LocationService(androidContext()) }
    // The two get() calls are resolved by the types of the first and third constructor parameters.
    // The application context sits between them.
    single { LocationResolutionSessionRunner(get(), androidContext(), get()) }
    singleOf(::ChangeListProviderImpl)
    singleOf(::MusicRepositoryImpl)
    singleOf(::DeviceRepository)
    singleOf(::AuthRepository)
    // Registered under IUserRepository only, so consumers must ask for that interface; asking for
    // UserRepository finds no definition. The six dependencies are resolved by constructor
    // parameter type, in order.
    single<IUserRepository> { UserRepository(get(), get(), get(), get(), get(), get()) }
    // Visible only as SocketHandler, in the same way.
    single<SocketHandler> { SocketHandlerImpl(get()) }
    singleOf(::Mapper)
    // Each raw response class is decoded into its domain class by the decoder keyed by the pair.
    single<Map<Pair<Type, Type>, NullableDecoder<*, *>>> {
        // Each key pairs a raw class with its target class, and a few entries, such as Banners and
        // NationalCodeResponse, map a class to itself. If two entries shared a key, mapOf would
        // keep the last one. Koin records this definition under the erased Map class, so another
        // unqualified Map definition would collide with it.
        mapOf(
            (NullableLoginRes::class.java to LoginInfo::class.java) to NullableLoginRes.DECODER,
            (NullableVerifyRes::class.java to Verify::class.java) to NullableVerifyRes.DECODER,
            (NullableCityRes::class.java to City::class.java) to NullableCityRes.DECODER,
            (NullableGoodInfoRes::class.java to GoodInfo::class.java) to NullableGoodInfoRes.DECODER,
            (NullablePaymentInfoRes::class.java to PaymentInfo::class.java) to NullablePaymentInfoRes.DECODER,
            (NullableReceiverInfoRes::class.java to ReceiverInfo::class.java) to NullableReceiverInfoRes.DECODER,
            (NullableFreightRes::class.java to Freight::class.java) to NullableFreightRes.DECODER,
            (NullableKeepUpdateRes::class.java to KeepUpdate::class.java) to NullableKeepUpdateRes.DECODER,
            (NullableSpecialApplyRes::class.java to SpecialApplyRes::class.java) to NullableSpecialApplyRes.DECODER,
            (NullableCallResultPropertiesRes::class.java to CallResultProperties::class.java) to NullableCallResultPropertiesRes.DECODER,
            (NullableDriverProfileRes::class.java to DriverProfile::class.java) to NullableDriverProfileRes.DECODER,
            (NullableTruckRes::class.java to Truck::class.java) to NullableTruckRes.DECODER,
            (NullableLoaderTypeRes::class.java to LoaderType::class.java) to NullableLoaderTypeRes.DECODER,
            (NullableLoaderTypeTreeRes::class.java to LoaderTypeTree::class.java) to NullableLoaderTypeTreeRes.DECODER,
            (NullableGetLoaderTypeTreeRes::class.java to GetLoaderTypeTree::class.java) to NullableGetLoaderTypeTreeRes.DECODER,
            (NullableSearchDataRes::class.java to SearchData::class.java) to NullableSearchDataRes.DECODER,
            (Banners::class.java to Banners::class.java) to Banners.DECODER,
            (NationalCodeResponse::class.java to NationalCodeResponse::class.java) to NationalCodeResponse.DECODER,
            (NullableStepsAndTitleRes::class.java to StepsAndTitle::class.java) to NullableStepsAndTitleRes.DECODER,
            (NullableStepRes::class.java to Step::class.java) to NullableStepRes.DECODER,
            (NullableSafePaymentConfigRes::class.java to SafePaymentConfig::class.java) to NullableSafePaymentConfigRes.DECODER,
            (NullableReportResult::class.java to ReportResult::class.java) to NullableReportResult.DECODER,
            (NullableRouteRes::class.java to Route::class.java) to NullableRouteRes.DECODER,
            (NullableTransactionRes::class.java to Transaction::class.java) to NullableTransactionRes.DECODER,
            (NullableReferrerCodeValidityRes::class.java to ReferrerCodeValidity::class.java) to NullableReferrerCodeValidityRes.DECODER,
            (NullableScoreFreightLimitRes::class.java to ScoreFreightLimitMessage::class.java) to NullableScoreFreightLimitRes.DECODER,
            (NullableFreightFilterRes::class.java to FreightFilter::class.java) to NullableFreightFilterRes.DECODER,
            (NullableBasicInfoRes::class.java to BasicInfo::class.java) to NullableBasicInfoRes.DECODER,
            (NullableOnBoardingContentRes::class.java to OnboardingContent::class.java) to NullableOnBoardingContentRes.DECODER,
            (NullableOnBoardingRes::class.java to OnBoarding::class.java) to NullableOnBoardingRes.DECODER,
            (NullableSearchCityRes::class.java to SearchCity::class.java) to NullableSearchCityRes.DECODER,
            (NullableGeneralConfigRes::class.java to GeneralConfig::class.java) to NullableGeneralConfigRes.DECODER
        )
    }
    // Names the NullableDecoderRegistry object itself rather than calling a constructor. Each
    // resolution therefore returns the same instance, even though it is declared as a factory.
    factory { NullableDecoderRegistry }
    // A new instance is built for every injection point. Its one dependency is matched by
    // constructor parameter type.
    factory { ApiResultHandlerFactory(get()) }

    // ─── Preferences & Security ────────────────────────────────────
    single { EncryptedPreferencesStore(androidContext()) }
    // A single, so every reader and writer shares one instance. Its dependency is matched by the
    // constructor's parameter type.
    single { PreferencesRepository(get()) }
    single { HawkMigration(get()) }

    // ─── Providers & Managers ──────────────────────────────────────
    singleOf(::ResourceProvider)
    singleOf(::NetworkDataProviderImpl)
    // bind adds SnackbarPublisher as a second type for the same singleton. Injecting either
    // SnackbarPublisherImpl or SnackbarPublisher yields one shared instance.
    single { SnackbarPublisherImpl(get()) } bind SnackbarPublisher::class
    single { FirebaseFcmTokenProvider() }
    // One ImageLoader for the app, so its caches are shared by all image loads instead of each
    // caller building its own.
    single<ImageLoader> { ImageLoader.Builder(androidContext()).build() }
    // The DownloadManager comes from the application context's system services. The second
    // argument is resolved by AppUpdater's parameter type.
    single { AppUpdater(androidContext().getSystemService(DownloadManager::class.java)!!, get()) }

    // ─── Analytics ─────────────────────────────────────────────────
    factory { FirebaseAnalytics.getInstance(androidContext()) }
    // The FirebaseAnalytics factory above calls getInstance, which returns one process-wide
    // instance, so rebuilding it per request creates no extra clients. The FIREBASE qualifier
    // keeps this IAnalytics definition apart from the AD_TRACE one.
    single<IAnalytics>(named("FIREBASE")) { FirebaseAnalyticEventLogger(get()) }
    // Also typed IAnalytics; without distinct names, the two definitions would share one key.
    single<IAnalytics>(named("AD_TRACE")) { AdTraceAnalyticsEventLogger() }
    // Argument order matters: the first slot gets the FIREBASE logger and the second the AD_TRACE
    // logger. Both are resolved as IAnalytics, so swapping the names would still resolve but would
    // route each slot to the other logger. The strings must match the qualifiers above exactly.
    single { AnalyticsEventLogger(get(named("FIREBASE")), get(named("AD_TRACE"))) }

    // ─── Music player ──────────────────────────────────────────────
    factory { AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build() }
    // A factory, so every request builds a new player, which the requester must release. The
    // AudioAttributes come from the factory above. Passing true lets the player manage audio
    // focus, and setHandleAudioBecomingNoisy pauses playback when output becomes noisy, as when
    // headphones are unplugged.
    factory { ExoPlayer.Builder(androidContext()).setAudioAttributes(get(), true).setHandleAudioBecomingNoisy(true).build() }
    // A single whose one dependency is resolved by parameter type. Whatever it receives lives as
    // long as this singleton does.
    single { MusicSource(get()) }
    // Uses the application context, which outlives any screen that uses this connection.
    single { MusicServiceConnection(androidContext()) }

    // ─── Utilities ─────────────────────────────────────────────────
    singleOf(::AttributionHandler)
    // One shared receiver instance; every component that injects it gets the same object.
    singleOf(::SMSBroadcastReceiver)

    // ─── ViewModels ────────────────────────────────────────────────
    // Splash & Onboarding
    viewModelOf(::SplashViewModel)
    // viewModelOf resolves each constructor parameter by type and scopes the instance to the
    // requesting ViewModelStoreOwner. The instance survives configuration changes and is cleared
    // with that owner.
    viewModelOf(::OnboardingViewModel)
    // Auth
    viewModelOf(::LoginViewModel)
    viewModelOf(::VerifyViewModel)
    viewModelOf(::ReferrerViewModel)
    // Main navigation
    viewModelOf(::HomeViewModel)
    viewModelOf(::CommandViewModel)
    viewModelOf(::FleetManagementViewModel)
    viewModelOf(::TruckTypeViewModel)
    viewModelOf(::TrailerTypeViewModel)
    viewModelOf(::TrailerFeatureViewModel)
    // Each authentication step has its own ViewModel class. A step reuses an instance only when it
    // requests it from the same owner; otherwise it gets a separate one.
    viewModelOf(::AuthenticationIntroViewModel)
    viewModelOf(::AuthenticationStepOneViewModel)
    viewModelOf(::AuthenticationStepTwoViewModel)
    viewModelOf(::AuthenticationStepThreeViewModel)
    viewModelOf(::AuthenticationStatusViewModel)
    viewModelOf(::DialogViewModel)
    viewModelOf(::MainFragmentViewModel)
    // The lambda form lets the fifth argument come from injection parameters. params.getOrNull()
    // returns the first parameter matching that slot's type, or null if the caller passes none.
    // For example, a request with parametersOf(value) fills the slot, while a plain request leaves
    // it null. The first four arguments come from the graph by type.
    viewModel { params -> FreightListViewModel(get(), get(), get(), get(), params.getOrNull()) }
    // Same pattern: three graph dependencies, plus an optional fourth argument from the injection
    // parameters that is null when none are given.
    viewModel { params -> SearchViewModel(get(), get(), get(), params.getOrNull()) }
    viewModelOf(::CitySelectionViewModel)
    viewModelOf(::LocationPermissionViewModel)
    viewModelOf(::FreightDetailsViewModel)
    viewModelOf(::CallHistoryViewModel)
    viewModelOf(::CallResultViewModel)
    // Screens share this ViewModel only if they request it from a common owner, such as the
    // activity. Requested from a fragment, it belongs to that fragment alone.
    viewModelOf(::SharedLadingViewModel)
    viewModelOf(::ProfileViewModel)
    viewModelOf(::AccountInfoViewModel)
    viewModelOf(::WalletViewModel)
    viewModelOf(::HintViewModel)
    viewModelOf(::TermsViewModel)
    viewModelOf(::VideoGuideViewmodel)
    viewModelOf(::UpdateViewModel)
    viewModelOf(::RatingViewModel)
    viewModelOf(::FeedbackViewModel)
    viewModelOf(::FAQViewModel)
    viewModelOf(::TransactionsHistoryViewModel)
    // A new screen ViewModel must be declared in a loaded module before Koin can inject it.
    viewModelOf(::AbuseReportViewModel)
}
