/*
 * Runs one of many small bodies chosen by classId, and each body treats its single argument as one
 * specific type: a Koin module or scope builder, kotlinx serialization and datetime helpers,
 * DataStore callbacks, image-compression settings, or Compose semantics, lazy-list and
 * ConstraintLayout blocks. Body 0 fills a module with root-scope singletons and factories and a
 * HomeActivity scope, and it runs body 9 of this class to fill that scope. Body 10 fills a module
 * with network interceptors, named OkHttpClient and Retrofit instances, and the route API
 * bindings. The builder bodies only register definition bodies from this class, AppModuleLambda2,
 * AppModuleLambda3, AppModuleLambda6 and NetworkModuleLambda1. Koin runs those bodies later, when
 * each type is requested. Every branch starts by casting its argument, so the caller must pair
 * each classId with the type that branch expects.
 */
package net.talladex.carrier.di

import android.app.DownloadManager
import android.content.Context
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsProperties_androidKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.`ViewModelProvider$Factory$_CC`
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.extractor.`ExtractorOutput$1`
import androidx.media3.session.MediaSession
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import androidx.tracing.Trace
import coil.RealImageLoader
import com.bumptech.glide.`GlideBuilder$1`
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.FormatConstraint
import id.zelory.compressor.constraint.QualityConstraint
import io.sentry.okhttp.SentryOkHttpInterceptor
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.text.named
import kotlin.text.serializerOrNull
import kotlinx.datetime.internal.format.parser.ParseError
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.`JsonElementSerializersKt$defer$1`
import kotlinx.serialization.json.internal.printQuoted
import net.talladex.carrier.AttributionHandler
import net.talladex.carrier.R
import net.talladex.carrier.data.Mapper
import net.talladex.carrier.data.NullableDecoderRegistry
import net.talladex.carrier.data.model.UpdateLambda0
import net.talladex.carrier.data.remote.network.AuthInterceptor
import net.talladex.carrier.data.remote.network.HeaderInterceptor
import net.talladex.carrier.data.remote.network.InternetConnectionInterceptor
import net.talladex.carrier.data.remote.network.route.AuthApi
import net.talladex.carrier.data.remote.network.route.DataApi
import net.talladex.carrier.data.remote.network.route.EventApi
import net.talladex.carrier.data.remote.network.route.FinanceApi
import net.talladex.carrier.data.remote.network.route.FreightApi
import net.talladex.carrier.data.remote.network.route.MusicApi
import net.talladex.carrier.data.remote.network.route.TruckApi
import net.talladex.carrier.data.remote.network.route.UserApi
import net.talladex.carrier.data.remote.network.socket.SocketHandler
import net.talladex.carrier.data.repo.AuthRepository
import net.talladex.carrier.data.repo.CityRepositoryImpl
import net.talladex.carrier.data.repo.DeviceRepository
import net.talladex.carrier.data.repo.EventRepository
import net.talladex.carrier.data.repo.FinanceRepository
import net.talladex.carrier.data.repo.FreightRepository
import net.talladex.carrier.data.repo.LoaderRepository
import net.talladex.carrier.data.repo.MusicRepositoryImpl
import net.talladex.carrier.data.repo.TruckerRepository
import net.talladex.carrier.data.store.EncryptedPreferencesStore
import net.talladex.carrier.data.store.EncryptedPreferencesStoreKt
import net.talladex.carrier.data.store.HawkMigration
import net.talladex.carrier.data.store.PreferencesRepository
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.exoplayer.CacheDataSourceFactory
import net.talladex.carrier.exoplayer.MusicServiceConnection
import net.talladex.carrier.exoplayer.MusicSource
import net.talladex.carrier.ui.abuseReport.AbuseReportViewModel
import net.talladex.carrier.ui.auth.login.LoginViewModel
import net.talladex.carrier.ui.auth.referrer.ReferrerViewModel
import net.talladex.carrier.ui.auth.verify.VerifyViewModel
import net.talladex.carrier.ui.authentication.intro.AuthenticationIntroViewModel
import net.talladex.carrier.ui.authentication.status.AuthenticationStatusViewModel
import net.talladex.carrier.ui.authentication.step1.AuthenticationStepOneViewModel
import net.talladex.carrier.ui.authentication.step2.AuthenticationStepTwoViewModel
import net.talladex.carrier.ui.authentication.step3.AuthenticationStepThreeViewModel
import net.talladex.carrier.ui.calhistory.CallHistoryViewModel
import net.talladex.carrier.ui.callresult.CallResultViewModel
import net.talladex.carrier.ui.components.RetryKt
import net.talladex.carrier.ui.components.SemanticsExtKt
import net.talladex.carrier.ui.dialogs.DialogViewModel
import net.talladex.carrier.ui.dialogs.nationalCode.NationalCodeViewModel
import net.talladex.carrier.ui.dialogs.rating.RatingViewModel
import net.talladex.carrier.ui.dialogs.videoguide.VideoGuideViewmodel
import net.talladex.carrier.ui.faq.FAQViewModel
import net.talladex.carrier.ui.feedback.FeedbackViewModel
import net.talladex.carrier.ui.fleet.FleetManagementViewModel
import net.talladex.carrier.ui.fleet.trailerFeature.TrailerFeatureViewModel
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeViewModel
import net.talladex.carrier.ui.fleet.truckType.TruckTypeViewModel
import net.talladex.carrier.ui.freight.details.FreightDetailsScreenViewModel
import net.talladex.carrier.ui.freight.details.FreightDetailsViewModel
import net.talladex.carrier.ui.freight.list.FreightListViewModel
import net.talladex.carrier.ui.hint.HintViewModel
import net.talladex.carrier.ui.home.HomeActivity
import net.talladex.carrier.ui.home.HomeViewModel
import net.talladex.carrier.ui.keepupdate.KeepUpdateViewModel
import net.talladex.carrier.ui.lading.SharedLadingViewModel
import net.talladex.carrier.ui.location.LocationPermissionViewModel
import net.talladex.carrier.ui.main.MainFragmentViewModel
import net.talladex.carrier.ui.main.MusicPlayerLambda3
import net.talladex.carrier.ui.main.MusicPlayerLambda8
import net.talladex.carrier.ui.onboarding.OnboardingViewModel
import net.talladex.carrier.ui.profile.ProfileViewModel
import net.talladex.carrier.ui.profile.accountInfo.AccountInfoViewModel
import net.talladex.carrier.ui.search.SearchViewModel
import net.talladex.carrier.ui.search.citySelection.CitySelectionViewModel
import net.talladex.carrier.ui.splash.SplashViewModel
import net.talladex.carrier.ui.terms.TermsViewModel
import net.talladex.carrier.ui.transactionshistory.TransactionsHistoryViewModel
import net.talladex.carrier.ui.update.UpdateViewModel
import net.talladex.carrier.ui.wallet.WalletViewModel
import net.talladex.carrier.util.AppUpdater
import net.talladex.carrier.util.ResourceProvider
import net.talladex.carrier.util.SMSBroadcastReceiver
import net.talladex.carrier.util.analytics.AnalyticsEventLogger
import net.talladex.carrier.util.analytics.IAnalytics
import net.talladex.carrier.util.command.CommandViewModel
import net.talladex.carrier.util.compose.SnackbarPublisherImpl
import net.talladex.carrier.util.location.LocationResolutionSessionRunner
import net.talladex.carrier.util.location.LocationService
import net.talladex.carrier.util.network.ApiResultHandlerFactory
import net.talladex.carrier.util.providers.ChangeListProviderImpl
import net.talladex.carrier.util.providers.FirebaseFcmTokenProvider
import net.talladex.carrier.util.providers.GpsAdIdProvider
import net.talladex.carrier.util.providers.NetworkDataProviderImpl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.module.Module
import org.koin.dsl.ScopeDSL
import retrofit2.Retrofit

// Shared lambda class; classId selects which body runs.
class AppModuleLambda0(val classId: Int) : Function1<Any?, Any?> {

    /**
     * Picks the body by classId and returns its value. Bodies 1 and 5 return a String, and bodies
     * 2 and 3 return a serializer or null. Bodies 8 and 7 return whatever produceMigrations or
     * onCorruption give back. Every other body returns Unit. Each id from 0 to 28 has a branch of
     * its own or shares one with other ids. Id 29 and any id outside 0 to 28, negative ones
     * included, fall to the else branch. Since the first step of every branch is a cast of p1, a
     * wrong type or a null argument throws instead of being skipped.
     */
    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                // The Module is changed in place by every indexPrimaryType call below, and the
                // branch itself returns only Unit.
                val module = p1 as Module
                // The scope is keyed by a TypeQualifier built from HomeActivity's class, so
                // definitions declared inside it belong to scopes made for that type, not to the
                // root scope.
                val qualifier = TypeQualifier(Reflection.getOrCreateKotlinClass(HomeActivity::class.java))
                val scopedModule = ScopeDSL(qualifier, module)
                // Body 9 receives the ScopeDSL, which holds this same module, so its scoped
                // definition lands in this module under the HomeActivity qualifier.
                val m1 = AppModuleLambda0(9)
                m1.invoke(scopedModule)
                // The HomeActivity qualifier is recorded as a scope that this module declares; its
                // definition was already indexed by body 9 just above.
                module.scopes.add(qualifier)
                val m2 = AppModuleLambda2(3)
                // All definitions from here to the IAnalytics bindings use this root scope
                // qualifier, so they are not tied to any narrower scope.
                val qualifier1 = ScopeRegistry.rootScopeQualifier
                // With Kind.Singleton and SingleInstanceFactory, Koin runs the body once, at the
                // first request, and returns that same instance afterwards; nothing is built while
                // the module is being filled.
                val kind1 = Kind.Singleton
                // BeanDefinition takes, in order, the scope qualifier, the primary type used for
                // lookups, an optional name qualifier (none here), the body that builds the
                // instance and the kind. indexPrimaryType files the resulting factory under that
                // type and qualifier.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(ResourceProvider::class.java), null, m2, kind1), 0))
                val m3 = AppModuleLambda2(14)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(AttributionHandler::class.java), null, m3, kind1), 0))
                val m4 = AppModuleLambda2(25)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(SMSBroadcastReceiver::class.java), null, m4, kind1), 0))
                val m5 = AppModuleLambda3(7)
                // Only the raw Map class is bound, so the lookup key ignores key and value types
                // and a request must ask for Map itself.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(Map::class.java), null, m5, kind1), 0))
                val m6 = AppModuleLambda3(19)
                // Kind.Factory with FactoryInstanceFactory makes Koin run the body again on each
                // request, so every caller gets a fresh NullableDecoderRegistry rather than a
                // shared one.
                val kind2 = Kind.Factory
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(NullableDecoderRegistry::class.java), null, m6, kind2), 0))
                val m7 = AppModuleLambda6(2)
                // ApiResultHandlerFactory is also a factory, so it is rebuilt on each lookup;
                // DownloadManager, AppUpdater and Mapper below are shared singletons.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(ApiResultHandlerFactory::class.java), null, m7, kind2), 0))
                val m8 = AppModuleLambda6(13)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(DownloadManager::class.java), null, m8, kind1), 0))
                val m9 = AppModuleLambda6(19)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(AppUpdater::class.java), null, m9, kind1), 0))
                val m10 = AppModuleLambda6(20)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(Mapper::class.java), null, m10, kind1), 0))
                val m11 = AppModuleLambda2(0)
                // EncryptedPreferencesStore, PreferencesRepository and HawkMigration are each
                // singletons, so every consumer that requests them gets the same instance.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(EncryptedPreferencesStore::class.java), null, m11, kind1), 0))
                val m12 = AppModuleLambda3(0)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(PreferencesRepository::class.java), null, m12, kind1), 0))
                val m13 = AppModuleLambda3(12)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(HawkMigration::class.java), null, m13, kind1), 0))
                val m14 = AppModuleLambda3(23)
                // IUserRepository is bound under its interface type. MusicRepositoryImpl and
                // CityRepositoryImpl further down are bound under their concrete classes, so
                // lookups must name those exact classes.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(IUserRepository::class.java), null, m14, kind1), 0))
                val m15 = AppModuleLambda6(0)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(FreightRepository::class.java), null, m15, kind1), 0))
                val m16 = AppModuleLambda6(15)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(AuthRepository::class.java), null, m16, kind1), 0))
                val m17 = AppModuleLambda6(22)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(LoaderRepository::class.java), null, m17, kind1), 0))
                val m18 = AppModuleLambda6(23)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(TruckerRepository::class.java), null, m18, kind1), 0))
                val m19 = AppModuleLambda2(1)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(DeviceRepository::class.java), null, m19, kind1), 0))
                val m20 = AppModuleLambda2(2)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(EventRepository::class.java), null, m20, kind1), 0))
                val m21 = AppModuleLambda2(4)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(FinanceRepository::class.java), null, m21, kind1), 0))
                val m22 = AppModuleLambda2(5)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(MusicRepositoryImpl::class.java), null, m22, kind1), 0))
                val m23 = AppModuleLambda2(6)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(CityRepositoryImpl::class.java), null, m23, kind1), 0))
                val m24 = AppModuleLambda2(7)
                // LocationService and LocationResolutionSessionRunner are singletons, so every
                // caller shares one instance of each.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(LocationService::class.java), null, m24, kind1), 0))
                val m25 = AppModuleLambda2(8)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(LocationResolutionSessionRunner::class.java), null, m25, kind1), 0))
                // From VerifyViewModel to ExtractorOutput$1, every binding is a factory: each
                // request runs its body again and returns a new object.
                val m26 = AppModuleLambda2(9)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(VerifyViewModel::class.java), null, m26, kind2), 0))
                val m27 = AppModuleLambda2(10)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(LoginViewModel::class.java), null, m27, kind2), 0))
                val m28 = AppModuleLambda2(11)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(FreightListViewModel::class.java), null, m28, kind2), 0))
                val m29 = AppModuleLambda2(12)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(TermsViewModel::class.java), null, m29, kind2), 0))
                val m30 = AppModuleLambda2(13)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(ProfileViewModel::class.java), null, m30, kind2), 0))
                val m31 = AppModuleLambda2(15)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(CallHistoryViewModel::class.java), null, m31, kind2), 0))
                val m32 = AppModuleLambda2(16)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(HomeViewModel::class.java), null, m32, kind2), 0))
                val m33 = AppModuleLambda2(17)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(KeepUpdateViewModel::class.java), null, m33, kind2), 0))
                val m34 = AppModuleLambda2(18)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(MainFragmentViewModel::class.java), null, m34, kind2), 0))
                val m35 = AppModuleLambda2(19)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(SharedLadingViewModel::class.java), null, m35, kind2), 0))
                val m36 = AppModuleLambda2(20)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(CallResultViewModel::class.java), null, m36, kind2), 0))
                val m37 = AppModuleLambda2(21)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(SearchViewModel::class.java), null, m37, kind2), 0))
                val m38 = AppModuleLambda2(22)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(ReferrerViewModel::class.java), null, m38, kind2), 0))
                val m39 = AppModuleLambda2(23)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(WalletViewModel::class.java), null, m39, kind2), 0))
                val m40 = AppModuleLambda2(24)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(OnboardingViewModel::class.java), null, m40, kind2), 0))
                val m41 = AppModuleLambda2(26)
                // Within this file, each id of AppModuleLambda2, AppModuleLambda3 and
                // AppModuleLambda6 backs exactly one binding. For example, AppModuleLambda2 id 25
                // already serves SMSBroadcastReceiver, so SplashViewModel uses 26. Reusing an id
                // would give two bindings the same body.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(SplashViewModel::class.java), null, m41, kind2), 0))
                val m42 = AppModuleLambda2(27)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(AuthenticationIntroViewModel::class.java), null, m42, kind2), 0))
                val m43 = AppModuleLambda2(28)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(AuthenticationStatusViewModel::class.java), null, m43, kind2), 0))
                val m44 = AppModuleLambda2(29)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(AuthenticationStepOneViewModel::class.java), null, m44, kind2), 0))
                val m45 = AppModuleLambda3(1)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(AuthenticationStepTwoViewModel::class.java), null, m45, kind2), 0))
                val m46 = AppModuleLambda3(2)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(AuthenticationStepThreeViewModel::class.java), null, m46, kind2), 0))
                val m47 = AppModuleLambda3(3)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(FAQViewModel::class.java), null, m47, kind2), 0))
                val m48 = AppModuleLambda3(4)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(CommandViewModel::class.java), null, m48, kind2), 0))
                val m49 = AppModuleLambda3(5)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(TransactionsHistoryViewModel::class.java), null, m49, kind2), 0))
                val m50 = AppModuleLambda3(6)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(UpdateViewModel::class.java), null, m50, kind2), 0))
                val m51 = AppModuleLambda3(8)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(FeedbackViewModel::class.java), null, m51, kind2), 0))
                val m52 = AppModuleLambda3(9)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(FreightDetailsViewModel::class.java), null, m52, kind2), 0))
                val m53 = AppModuleLambda3(10)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(VideoGuideViewmodel::class.java), null, m53, kind2), 0))
                val m54 = AppModuleLambda3(11)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(FreightDetailsScreenViewModel::class.java), null, m54, kind2), 0))
                val m55 = AppModuleLambda3(13)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(LocationPermissionViewModel::class.java), null, m55, kind2), 0))
                val m56 = AppModuleLambda3(14)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(HintViewModel::class.java), null, m56, kind2), 0))
                val m57 = AppModuleLambda3(15)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(AccountInfoViewModel::class.java), null, m57, kind2), 0))
                val m58 = AppModuleLambda3(16)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(TruckTypeViewModel::class.java), null, m58, kind2), 0))
                val m59 = AppModuleLambda3(17)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(TrailerTypeViewModel::class.java), null, m59, kind2), 0))
                val m60 = AppModuleLambda3(18)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(TrailerFeatureViewModel::class.java), null, m60, kind2), 0))
                val m61 = AppModuleLambda3(20)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(FleetManagementViewModel::class.java), null, m61, kind2), 0))
                val m62 = AppModuleLambda3(21)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(CitySelectionViewModel::class.java), null, m62, kind2), 0))
                val m63 = AppModuleLambda3(22)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(AbuseReportViewModel::class.java), null, m63, kind2), 0))
                val m64 = AppModuleLambda3(24)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(RatingViewModel::class.java), null, m64, kind2), 0))
                val m65 = AppModuleLambda3(25)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(NationalCodeViewModel::class.java), null, m65, kind2), 0))
                val m66 = AppModuleLambda3(26)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(DialogViewModel::class.java), null, m66, kind2), 0))
                val m67 = AppModuleLambda3(27)
                // GlideBuilder$1, FirebaseAnalytics and ExtractorOutput$1 are registered as
                // factories, so the body for each runs on every request for that type.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(`GlideBuilder$1`::class.java), null, m67, kind2), 0))
                val m68 = AppModuleLambda3(28)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(FirebaseAnalytics::class.java), null, m68, kind2), 0))
                val m69 = AppModuleLambda3(29)
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(`ExtractorOutput$1`::class.java), null, m69, kind2), 0))
                // IAnalytics is bound twice, and only the names FIREBASE and AD_TRACE tell the two
                // apart. No unnamed IAnalytics binding exists, so a lookup must supply one of
                // these names.
                val qualifier2 = named("FIREBASE")
                val m70 = AppModuleLambda6(1)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(IAnalytics::class.java), qualifier2, m70, kind1), 0))
                val qualifier3 = named("AD_TRACE")
                val m71 = AppModuleLambda6(3)
                // kind3 is the same Kind.Singleton value as kind1; keeping it in a separate
                // variable does not change how the definitions behave.
                val kind3 = Kind.Singleton
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(IAnalytics::class.java), qualifier3, m71, kind3), 0))
                val m72 = AppModuleLambda6(4)
                // AnalyticsEventLogger and CacheDataSourceFactory are singletons, built once and
                // shared.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(AnalyticsEventLogger::class.java), null, m72, kind3), 0))
                val m73 = AppModuleLambda6(5)
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier1, Reflection.getOrCreateKotlinClass(CacheDataSourceFactory::class.java), null, m73, kind3), 0))
                val m74 = AppModuleLambda6(6)
                // From here on, the scope qualifier comes from Trace.getRootScopeQualifier(), and
                // the instance factories are built without the trailing 0 argument used above.
                // ExoPlayer is a factory, so each request gets a separate player object.
                val qualifier4 = Trace.getRootScopeQualifier()
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier4, Reflection.getOrCreateKotlinClass(ExoPlayer::class.java), null, m74, kind2)))
                val m75 = AppModuleLambda6(7)
                val qualifier5 = Trace.getRootScopeQualifier()
                // AudioAttributes is also a factory, so its body runs on each request.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(qualifier5, Reflection.getOrCreateKotlinClass(AudioAttributes::class.java), null, m75, kind2)))
                val m76 = AppModuleLambda6(8)
                val qualifier6 = Trace.getRootScopeQualifier()
                // MusicSource, MusicServiceConnection and MediaSession are singletons, so all
                // callers share one instance of each.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier6, Reflection.getOrCreateKotlinClass(MusicSource::class.java), null, m76, kind3)))
                val m77 = AppModuleLambda6(9)
                val qualifier7 = Trace.getRootScopeQualifier()
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier7, Reflection.getOrCreateKotlinClass(MusicServiceConnection::class.java), null, m77, kind3)))
                val m78 = AppModuleLambda6(10)
                val qualifier8 = Trace.getRootScopeQualifier()
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier8, Reflection.getOrCreateKotlinClass(MediaSession::class.java), null, m78, kind3)))
                val m79 = AppModuleLambda6(11)
                val qualifier9 = Trace.getRootScopeQualifier()
                // RealImageLoader, ChangeListProviderImpl, SnackbarPublisherImpl and the token and
                // ad-id providers are singletons bound under their concrete classes.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier9, Reflection.getOrCreateKotlinClass(RealImageLoader::class.java), null, m79, kind3)))
                val m80 = AppModuleLambda6(12)
                val qualifier10 = Trace.getRootScopeQualifier()
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier10, Reflection.getOrCreateKotlinClass(ChangeListProviderImpl::class.java), null, m80, kind3)))
                val m81 = AppModuleLambda6(14)
                val qualifier11 = Trace.getRootScopeQualifier()
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier11, Reflection.getOrCreateKotlinClass(SnackbarPublisherImpl::class.java), null, m81, kind3)))
                val m82 = AppModuleLambda6(16)
                val qualifier12 = Trace.getRootScopeQualifier()
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier12, Reflection.getOrCreateKotlinClass(FirebaseFcmTokenProvider::class.java), null, m82, kind3)))
                val m83 = AppModuleLambda6(17)
                val qualifier13 = Trace.getRootScopeQualifier()
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier13, Reflection.getOrCreateKotlinClass(GpsAdIdProvider::class.java), null, m83, kind3)))
                val m84 = AppModuleLambda6(18)
                val qualifier14 = Trace.getRootScopeQualifier()
                // The last factory is held in a local before indexing; it is registered the same
                // way as the inline calls above.
                val definitionFactory1 = SingleInstanceFactory(BeanDefinition(qualifier14, Reflection.getOrCreateKotlinClass(NetworkDataProviderImpl::class.java), null, m84, kind3))
                module.indexPrimaryType(definitionFactory1)
                Unit
            }
            1 -> {
                // Formats a parse error as the word position, the position, a colon, and the
                // message in single quotes. The message is a function and is invoked here, so its
                // text is built only when formatting. For example, position 4 with message text
                // bad digit gives position 4: 'bad digit'.
                val p = p1 as ParseError
                StringBuilder().append("position ").append(p.position).append(": '").append(p.message.invoke()).append('\'').toString()
            }
            3 -> {
                // Looks up a serializer for the class. If none is found, an interface still gets a
                // PolymorphicSerializer, and any other class yields null. Unlike body 2, a found
                // serializer is passed through Trace.getNullable before it is returned.
                val p = p1 as KClass<*>
                val k = serializerOrNull(p)
                if (k == null) {
                    // Null here means the class has no serializer and is not an interface, so
                    // callers of this body must handle a null result.
                    if (isInterface(p)) Trace.getNullable(PolymorphicSerializer(p)) else null
                } else {
                    Trace.getNullable(k)
                }
            }
            2 -> {
                // Same lookup as body 3, but the serializer is returned as found. An interface
                // without a serializer gets a PolymorphicSerializer for that interface, and a
                // plain class without one gives null.
                val p = p1 as KClass<*>
                serializerOrNull(p) ?: if (isInterface(p)) PolymorphicSerializer(p) else null
            }
            4 -> {
                // Describes the JsonElement hierarchy as five named elements. Element indices
                // follow call order, so JsonPrimitive is 0 and JsonArray is 4. The builder rejects
                // a repeated element name, so each name may appear only once.
                val p = p1 as ClassSerialDescriptorBuilder
                // Each element's descriptor is a JsonElementSerializersKt$defer$1 wrapped around
                // one UpdateLambda0 body, with ids 9 to 13, and the descriptor object is handed to
                // element right away.
                val m = UpdateLambda0(9)
                p.element("JsonPrimitive", `JsonElementSerializersKt$defer$1`(m))
                val m2 = UpdateLambda0(10)
                p.element("JsonNull", `JsonElementSerializersKt$defer$1`(m2))
                val m3 = UpdateLambda0(11)
                p.element("JsonLiteral", `JsonElementSerializersKt$defer$1`(m3))
                val m4 = UpdateLambda0(12)
                p.element("JsonObject", `JsonElementSerializersKt$defer$1`(m4))
                val m5 = UpdateLambda0(13)
                p.element("JsonArray", `JsonElementSerializersKt$defer$1`(m5))
                Unit
            }
            6 -> {
                // Only checks that the argument is a String and returns Unit; a non-String or null
                // argument makes the cast throw.
                p1 as String
                Unit
            }
            5 -> {
                // Renders one JSON object entry as the quoted key, a colon and the value's text.
                // printQuoted writes the key with surrounding quotes and any escapes into sb, so
                // key id with value 7 gives "id":7.
                val p = p1 as Map.Entry<*, *>
                // Both casts are checked for each entry, so a non-String key or a value that is
                // not a JsonElement throws instead of being printed.
                val k = p.key as String
                val v = p.value as JsonElement
                val sb = StringBuilder()
                printQuoted(k, sb)
                sb.append(':').append(v).toString()
            }
            8 -> {
                // Passes the Context to produceMigrations and returns its result directly, doing
                // nothing else.
                val p = p1 as Context
                EncryptedPreferencesStoreKt.produceMigrations(p)
            }
            7 -> {
                // Passes the CorruptionException to onCorruption and returns its result as the
                // branch value.
                val p = p1 as CorruptionException
                EncryptedPreferencesStoreKt.onCorruption(p)
            }
            9 -> {
                // Runs on the HomeActivity ScopeDSL built by body 0. The definition takes that
                // scope's own qualifier, so it exists only inside such scopes.
                val p = p1 as ScopeDSL
                val m = AppModuleLambda6(21)
                val qualifier = p.scopeQualifier
                // Kind.Scoped with ScopedInstanceFactory keeps one instance per scope instance.
                // Unit is the primary type, so a lookup in that scope must ask for Unit.
                val kind = Kind.Scoped
                p.module.indexPrimaryType(ScopedInstanceFactory(BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Unit::class.java), null, m, kind)))
                Unit
            }
            10 -> {
                // Fills a network module. Every binding in this branch is a root-scope singleton,
                // built on first request and then shared.
                val p = p1 as Module
                val m = NetworkModuleLambda1(0)
                val qualifier = ScopeRegistry.rootScopeQualifier
                val kind1 = Kind.Singleton
                // The bodies come from NetworkModuleLambda1 and AppModuleLambda6, and Koin runs
                // each only at first request. So a body may fetch another binding from this module
                // whatever the registration order here.
                p.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(InternetConnectionInterceptor::class.java), null, m, kind1), 0))
                val m2 = AppModuleLambda6(27)
                p.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(HeaderInterceptor::class.java), null, m2, kind1), 0))
                val m3 = AppModuleLambda6(28)
                p.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor::class.java), null, m3, kind1), 0))
                val m4 = AppModuleLambda6(29)
                p.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SentryOkHttpInterceptor::class.java), null, m4, kind1), 0))
                // INTERCEPTOR_RETROFIT, GENERAL_RETROFIT and MAIN_RETROFIT are the only Retrofit
                // bindings, and all of them are named, so a lookup must pass one of these names.
                // OkHttpClient works the same way with SIMPLE_OK_HTTP and MAIN_OK_HTTP.
                val qualifier2 = named("INTERCEPTOR_RETROFIT")
                val m5 = NetworkModuleLambda1(1)
                p.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Retrofit::class.java), qualifier2, m5, kind1), 0))
                val m6 = NetworkModuleLambda1(2)
                p.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AuthInterceptor::class.java), null, m6, kind1), 0))
                val m7 = NetworkModuleLambda1(3)
                p.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Gson::class.java), null, m7, kind1), 0))
                val qualifier3 = named("SIMPLE_OK_HTTP")
                val m8 = NetworkModuleLambda1(4)
                // kind2 is the same Kind.Singleton value as kind1; the split does not change the
                // OkHttpClient, Retrofit or API bindings that follow.
                val kind2 = Kind.Singleton
                p.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(OkHttpClient::class.java), qualifier3, m8, kind2), 0))
                val qualifier4 = named("MAIN_OK_HTTP")
                val m9 = NetworkModuleLambda1(5)
                p.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(OkHttpClient::class.java), qualifier4, m9, kind2), 0))
                val qualifier5 = named("GENERAL_RETROFIT")
                val m10 = NetworkModuleLambda1(6)
                p.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Retrofit::class.java), qualifier5, m10, kind2), 0))
                val qualifier6 = named("MAIN_RETROFIT")
                val m11 = NetworkModuleLambda1(7)
                p.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Retrofit::class.java), qualifier6, m11, kind2), 0))
                val m12 = NetworkModuleLambda1(8)
                // Each route API interface is a singleton, so all callers share one instance per
                // interface type.
                p.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AuthApi::class.java), null, m12, kind2), 0))
                val m13 = NetworkModuleLambda1(9)
                p.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FreightApi::class.java), null, m13, kind2), 0))
                val m14 = NetworkModuleLambda1(10)
                p.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(UserApi::class.java), null, m14, kind2), 0))
                val m15 = NetworkModuleLambda1(11)
                p.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(TruckApi::class.java), null, m15, kind2), 0))
                val m16 = NetworkModuleLambda1(12)
                p.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(DataApi::class.java), null, m16, kind2), 0))
                val m17 = NetworkModuleLambda1(13)
                p.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EventApi::class.java), null, m17, kind2), 0))
                val m18 = NetworkModuleLambda1(14)
                p.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FinanceApi::class.java), null, m18, kind2), 0))
                // MusicApi and SocketHandler use AppModuleLambda6 bodies 25 and 26 rather than
                // NetworkModuleLambda1 bodies, and are still root singletons.
                val m19 = AppModuleLambda6(25)
                p.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(MusicApi::class.java), null, m19, kind2), 0))
                val m20 = AppModuleLambda6(26)
                p.indexPrimaryType(SingleInstanceFactory(BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SocketHandler::class.java), null, m20, kind2), 0))
                Unit
            }
            17, 19 -> {
                // Ids 17 and 19 run the same steps. They append three constraints to
                // compression.constraints in this order: FormatConstraint(1), a QualityConstraint
                // built with no arguments, then FormatConstraint(0). Each run appends, so applying
                // the body twice to one Compression leaves six constraints.
                val compression = p1 as Compression
                val format = FormatConstraint(1)
                val constraints = compression.constraints
                constraints.add(format)
                constraints.add(QualityConstraint())
                constraints.add(FormatConstraint(0))
                Unit
            }
            11, 12, 13, 14, 15, 16 -> {
                // Ids 11 to 16 only call setTestTagsAsResourceId on the semantics receiver. Ids
                // 18, 20, 21 and 22 below, and every id reaching the else branch, make the same
                // call.
                val p = p1 as SemanticsPropertyReceiver
                SemanticsProperties_androidKt.setTestTagsAsResourceId(p)
                Unit
            }
            22, 20, 18, 21 -> {
                // Same single call as ids 11 to 16; it is kept as a separate branch but has
                // identical effect.
                val p = p1 as SemanticsPropertyReceiver
                SemanticsProperties_androidKt.setTestTagsAsResourceId(p)
                Unit
            }
            23 -> {
                // Adds entries to the lazy list content by calling items$default with 2, null,
                // RetryKt.placeholderItem and 6.
                val i = p1 as LazyListIntervalContent
                `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`items$default`(i, 2, null, RetryKt.placeholderItem, 6)
                Unit
            }
            24 -> {
                // Records the img_no_calls drawable id in this node's semantics through
                // setDrawableId. Bodies 27 and 28 do the same with ic_money and ic_note.
                val p = p1 as SemanticsPropertyReceiver
                SemanticsExtKt.setDrawableId(p, R.drawable.img_no_calls)
                Unit
            }
            26 -> {
                // Accepts a DrawScope and draws nothing, so the area it covers stays blank.
                p1 as DrawScope
                Unit
            }
            28 -> {
                val p = p1 as SemanticsPropertyReceiver
                SemanticsExtKt.setDrawableId(p, R.drawable.ic_note)
                Unit
            }
            27 -> {
                val p = p1 as SemanticsPropertyReceiver
                SemanticsExtKt.setDrawableId(p, R.drawable.ic_money)
                Unit
            }
            25 -> {
                // Constraint set of the freight details header
                val c = p1 as ConstraintSetScope
                // Each reference is keyed by its string id. The composables laid out with this set
                // must use the same strings as their layout ids, or the constraints below reach
                // nothing.
                val ref = ConstrainedLayoutReference("closeButton")
                val iconRef = ConstrainedLayoutReference("headerText")
                val truckRef = ConstrainedLayoutReference("truckImage")
                val arrowRef = ConstrainedLayoutReference("arrowImage")
                val originRef = ConstrainedLayoutReference("originIcon")
                val destRef = ConstrainedLayoutReference("destinationIcon")
                val originCityRef = ConstrainedLayoutReference("originCityText")
                val originProvRef = ConstrainedLayoutReference("originProvinceText")
                val destCityRef = ConstrainedLayoutReference("destinationCityText")
                val destProvRef = ConstrainedLayoutReference("destinationProvinceText")

                // closeButton sits 8 from the parent's start. Its top and bottom are linked to
                // headerText's top and bottom with margin 0, which centres it vertically on the
                // header text.
                val closeAnc = c.asCLContainer(ref)
                val cs1 = ConstrainScope(ref.id, closeAnc)
                val pr1 = cs1.parent
                // Each linkTo helper takes this scope's anchor, the target anchor, a margin and a
                // final int. Margins in this set are 0, 8 or 16.
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(cs1.start, pr1.start, 8f, 4)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(cs1.top, iconRef.top, 0.0f, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(cs1.bottom, iconRef.bottom, 0.0f, 6)

                // headerText sits 16 below the parent's top, and its start and end are both linked
                // to the parent's, so it is centred horizontally.
                val hdrAnc = c.asCLContainer(iconRef)
                val cs2 = ConstrainScope(iconRef.id, hdrAnc)
                val pr2 = cs2.parent
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(cs2.top, pr2.top, 16f, 4)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(cs2.start, pr2.start, 0.0f, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(cs2.end, pr2.end, 0.0f, 6)

                // truckImage sits 8 below headerText's bottom and is centred between the parent's
                // start and end.
                val truckAnc = c.asCLContainer(truckRef)
                val cs3 = ConstrainScope(truckRef.id, truckAnc)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(cs3.top, iconRef.bottom, 8f, 4)
                val pr3 = cs3.parent
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(cs3.start, pr3.start, 0.0f, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(cs3.end, pr3.end, 0.0f, 6)

                // arrowImage, originIcon and destinationIcon are constrained by MusicPlayerLambda8
                // bodies 1, 2 and 3. Each body is built with two other references, which ties
                // those three icons to the texts and the truck image.
                c.constrain(arrowRef, MusicPlayerLambda8(destRef, originRef, 1))
                c.constrain(originRef, MusicPlayerLambda8(arrowRef, originCityRef, 2))
                c.constrain(destRef, MusicPlayerLambda8(destCityRef, truckRef, 3))

                // originCityText sits 8 below arrowImage's bottom and 16 from the parent's start.
                val originCityAnc = c.asCLContainer(originCityRef)
                val cs4 = ConstrainScope(originCityRef.id, originCityAnc)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(cs4.top, arrowRef.bottom, 8f, 4)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(cs4.start, cs4.parent.start, 16f, 4)

                // originProvinceText sits 8 below originCityText, with its start and end tied to
                // the city text's, so it stays centred under the city name whatever their widths.
                val originProvAnc = c.asCLContainer(originProvRef)
                val cs5 = ConstrainScope(originProvRef.id, originProvAnc)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(cs5.top, originCityRef.bottom, 8f, 4)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(cs5.start, originCityRef.start, 0.0f, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(cs5.end, originCityRef.end, 0.0f, 6)

                // destinationCityText shares originCityText's top line and sits 16 from the
                // parent's end, mirroring the origin side. Its start is left free.
                val destCityAnc = c.asCLContainer(destCityRef)
                val cs6 = ConstrainScope(destCityRef.id, destCityAnc)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default_2`(cs6.top, originCityRef.top, 0.0f, 6)
                `ViewModelProvider$Factory$_CC`.`linkTo_VpY3zN4$default`(cs6.end, cs6.parent.end, 16f, 4)

                // destinationProvinceText is constrained by MusicPlayerLambda3 body 3, with
                // destinationCityText as its reference.
                c.constrain(destProvRef, MusicPlayerLambda3(destCityRef, 3))
                Unit
            }
            else -> {
                // Reached by id 29 and by any id outside 0 to 28. It expects a
                // SemanticsPropertyReceiver, so pairing such an id with another argument type
                // throws at this cast.
                val p = p1 as SemanticsPropertyReceiver
                SemanticsProperties_androidKt.setTestTagsAsResourceId(p)
                Unit
            }
        }
    }
}
