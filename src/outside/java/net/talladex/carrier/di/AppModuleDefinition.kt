/*
 * Builds one object per call for a dependency definition, with an integer id fixed at construction
 * choosing which object to build. Each call to invoke branches on that id, asks the given Scope
 * for each constructor argument by its class, and returns the result. Most branches build view
 * models, some build repositories or stores, one builds a decoder map, and the rest return library
 * objects. The ParametersHolder argument is never read, so no branch here takes call-site
 * parameters.
 */
package net.talladex.carrier.di

import android.content.Context

import androidx.media3.extractor.`ExtractorOutput$1`

import com.bumptech.glide.`GlideBuilder$1`
import com.google.firebase.analytics.FirebaseAnalytics

import net.talladex.carrier.data.NullableDecoderRegistry

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The id is private and immutable, so one instance always builds the same kind of object, and each
 * definition needs its own instance.
 */
class AppModuleDefinition(private val classId: Int) :
    Function2<Scope, ParametersHolder, Any?> {
    /**
     * Arguments are resolved left to right before the constructor runs, and nothing here catches
     * an exception from a resolve call, so it propagates out of invoke. Every branch builds a new
     * object except 19, which returns the same object each time, and 28, which defers to
     * FirebaseAnalytics.getInstance.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =
        when (classId) {
            // Ids 0 and 12 both resolve EncryptedPreferencesStore, so whether they share one store
            // depends on how that class is bound in the scope, not on this code.
            0 -> net.talladex.carrier.data.store.PreferencesRepository(
                scope.resolve(
                    net.talladex.carrier.data.store.EncryptedPreferencesStore::class
                )
            )
            // The view model asks for IUserRepository by its interface type, so it gets whatever
            // the scope binds to that interface. Nothing here binds the concrete UserRepository
            // built by id 23 to it.
            1 -> net.talladex.carrier.ui.authentication.step2.AuthenticationStepTwoViewModel(scope.resolve(
                net.talladex.carrier.domain.repository.IUserRepository::class
            ))
            // The second argument is the concrete NetworkDataProviderImpl class, so the scope must
            // resolve that exact class, not an interface.
            2 -> net.talladex.carrier.ui.authentication.step3.AuthenticationStepThreeViewModel(scope.resolve(
                net.talladex.carrier.domain.repository.IUserRepository::class
            ), scope.resolve(net.talladex.carrier.util.providers.NetworkDataProviderImpl::class))
            3 -> net.talladex.carrier.ui.faq.FAQViewModel(scope.resolve(
                net.talladex.carrier.domain.repository.IUserRepository::class
            ))
            4 -> net.talladex.carrier.util.command.CommandViewModel(scope.resolve(
                net.talladex.carrier.domain.repository.IUserRepository::class
            ))
            // FinanceRepository comes first and IUserRepository second; the resolve order must
            // match the constructor's parameter order, because the two arguments have different
            // types.
            5 -> net.talladex.carrier.ui.transactionshistory.TransactionsHistoryViewModel(scope.resolve(
                net.talladex.carrier.data.repo.FinanceRepository::class
            ), scope.resolve(net.talladex.carrier.domain.repository.IUserRepository::class))
            6 -> net.talladex.carrier.ui.update.UpdateViewModel(scope.resolve(
                net.talladex.carrier.domain.repository.IUserRepository::class
            ))
            // Keys are pairs of (response class, model class), and values are that response type's
            // DECODER, so a lookup needs both classes. For example, (NullableCityRes, City) gives
            // NullableCityRes.DECODER, while (NullableCityRes, Route) gives null from get. Banners
            // and NationalCodeResponse are paired with themselves, so they decode to their own
            // type. mapOf keeps the last value for a repeated key, so a new pair whose key already
            // exists would silently replace the earlier decoder.
            7 -> mapOf(((net.talladex.carrier.data.remote.network.model.auth.NullableLoginRes::class.java to net.talladex.carrier.domain.model.LoginInfo::class.java) to net.talladex.carrier.data.remote.network.model.auth.NullableLoginRes.DECODER), ((net.talladex.carrier.data.remote.network.model.auth.NullableVerifyRes::class.java to net.talladex.carrier.domain.model.Verify::class.java) to net.talladex.carrier.data.remote.network.model.auth.NullableVerifyRes.DECODER), ((net.talladex.carrier.data.remote.network.model.city.NullableCityRes::class.java to net.talladex.carrier.domain.model.City::class.java) to net.talladex.carrier.data.remote.network.model.city.NullableCityRes.DECODER), ((net.talladex.carrier.data.remote.network.model.freight.NullableGoodInfoRes::class.java to net.talladex.carrier.domain.model.GoodInfo::class.java) to net.talladex.carrier.data.remote.network.model.freight.NullableGoodInfoRes.DECODER), ((net.talladex.carrier.data.remote.network.model.freight.NullablePaymentInfoRes::class.java to net.talladex.carrier.domain.model.PaymentInfo::class.java) to net.talladex.carrier.data.remote.network.model.freight.NullablePaymentInfoRes.DECODER), ((net.talladex.carrier.data.remote.network.model.freight.NullableReceiverInfoRes::class.java to net.talladex.carrier.domain.model.ReceiverInfo::class.java) to net.talladex.carrier.data.remote.network.model.freight.NullableReceiverInfoRes.DECODER), ((net.talladex.carrier.data.remote.network.model.freight.NullableFreightRes::class.java to net.talladex.carrier.domain.model.Freight::class.java) to net.talladex.carrier.data.remote.network.model.freight.NullableFreightRes.DECODER), ((net.talladex.carrier.data.remote.network.model.user.NullableKeepUpdateRes::class.java to net.talladex.carrier.domain.model.KeepUpdate::class.java) to net.talladex.carrier.data.remote.network.model.user.NullableKeepUpdateRes.DECODER), ((net.talladex.carrier.data.remote.network.model.freight.NullableSpecialApplyRes::class.java to net.talladex.carrier.domain.model.SpecialApplyRes::class.java) to net.talladex.carrier.data.remote.network.model.freight.NullableSpecialApplyRes.DECODER), ((net.talladex.carrier.data.remote.network.model.freight.NullableCallResultPropertiesRes::class.java to net.talladex.carrier.domain.model.CallResultProperties::class.java) to net.talladex.carrier.data.remote.network.model.freight.NullableCallResultPropertiesRes.DECODER), ((net.talladex.carrier.data.remote.network.model.user.NullableDriverProfileRes::class.java to net.talladex.carrier.domain.model.DriverProfile::class.java) to net.talladex.carrier.data.remote.network.model.user.NullableDriverProfileRes.DECODER), ((net.talladex.carrier.data.remote.network.model.truck.NullableTruckRes::class.java to net.talladex.carrier.domain.model.Truck::class.java) to net.talladex.carrier.data.remote.network.model.truck.NullableTruckRes.DECODER), ((net.talladex.carrier.data.remote.network.model.truck.NullableLoaderTypeRes::class.java to net.talladex.carrier.domain.model.LoaderType::class.java) to net.talladex.carrier.data.remote.network.model.truck.NullableLoaderTypeRes.DECODER), ((net.talladex.carrier.data.remote.network.model.truck.NullableLoaderTypeTreeRes::class.java to net.talladex.carrier.domain.model.LoaderTypeTree::class.java) to net.talladex.carrier.data.remote.network.model.truck.NullableLoaderTypeTreeRes.DECODER), ((net.talladex.carrier.data.remote.network.model.truck.NullableGetLoaderTypeTreeRes::class.java to net.talladex.carrier.domain.model.GetLoaderTypeTree::class.java) to net.talladex.carrier.data.remote.network.model.truck.NullableGetLoaderTypeTreeRes.DECODER), ((net.talladex.carrier.data.remote.network.model.NullableSearchDataRes::class.java to net.talladex.carrier.domain.model.SearchData::class.java) to net.talladex.carrier.data.remote.network.model.NullableSearchDataRes.DECODER), ((net.talladex.carrier.data.remote.network.model.Banners::class.java to net.talladex.carrier.data.remote.network.model.Banners::class.java) to net.talladex.carrier.data.remote.network.model.Banners.DECODER), ((net.talladex.carrier.data.remote.network.NationalCodeResponse::class.java to net.talladex.carrier.data.remote.network.NationalCodeResponse::class.java) to net.talladex.carrier.data.remote.network.NationalCodeResponse.DECODER), ((net.talladex.carrier.data.remote.network.model.user.NullableStepsAndTitleRes::class.java to net.talladex.carrier.domain.model.StepsAndTitle::class.java) to net.talladex.carrier.data.remote.network.model.user.NullableStepsAndTitleRes.DECODER), ((net.talladex.carrier.data.remote.network.model.user.NullableStepRes::class.java to net.talladex.carrier.domain.model.Step::class.java) to net.talladex.carrier.data.remote.network.model.user.NullableStepRes.DECODER), ((net.talladex.carrier.data.remote.network.model.user.NullableSafePaymentConfigRes::class.java to net.talladex.carrier.domain.model.SafePaymentConfig::class.java) to net.talladex.carrier.data.remote.network.model.user.NullableSafePaymentConfigRes.DECODER), ((net.talladex.carrier.data.remote.network.model.freight.NullableReportResult::class.java to net.talladex.carrier.domain.model.ReportResult::class.java) to net.talladex.carrier.data.remote.network.model.freight.NullableReportResult.DECODER), ((net.talladex.carrier.data.remote.network.model.city.NullableRouteRes::class.java to net.talladex.carrier.domain.model.Route::class.java) to net.talladex.carrier.data.remote.network.model.city.NullableRouteRes.DECODER), ((net.talladex.carrier.data.remote.network.model.user.NullableTransactionRes::class.java to net.talladex.carrier.domain.model.Transaction::class.java) to net.talladex.carrier.data.remote.network.model.user.NullableTransactionRes.DECODER), ((net.talladex.carrier.data.remote.network.model.user.NullableReferrerCodeValidityRes::class.java to net.talladex.carrier.domain.model.ReferrerCodeValidity::class.java) to net.talladex.carrier.data.remote.network.model.user.NullableReferrerCodeValidityRes.DECODER), ((net.talladex.carrier.data.remote.network.model.freight.NullableScoreFreightLimitRes::class.java to net.talladex.carrier.domain.model.ScoreFreightLimitMessage::class.java) to net.talladex.carrier.data.remote.network.model.freight.NullableScoreFreightLimitRes.DECODER), ((net.talladex.carrier.data.remote.network.model.freight.NullableFreightFilterRes::class.java to net.talladex.carrier.domain.model.FreightFilter::class.java) to net.talladex.carrier.data.remote.network.model.freight.NullableFreightFilterRes.DECODER), ((net.talladex.carrier.data.remote.network.model.user.NullableBasicInfoRes::class.java to net.talladex.carrier.domain.model.BasicInfo::class.java) to net.talladex.carrier.data.remote.network.model.user.NullableBasicInfoRes.DECODER), ((net.talladex.carrier.data.remote.network.model.user.NullableOnBoardingContentRes::class.java to net.talladex.carrier.domain.model.OnboardingContent::class.java) to net.talladex.carrier.data.remote.network.model.user.NullableOnBoardingContentRes.DECODER), ((net.talladex.carrier.data.remote.network.model.user.NullableOnBoardingRes::class.java to net.talladex.carrier.domain.model.OnBoarding::class.java) to net.talladex.carrier.data.remote.network.model.user.NullableOnBoardingRes.DECODER), ((net.talladex.carrier.data.remote.network.model.city.NullableSearchCityRes::class.java to net.talladex.carrier.domain.model.SearchCity::class.java) to net.talladex.carrier.data.remote.network.model.city.NullableSearchCityRes.DECODER), ((net.talladex.carrier.data.remote.network.model.user.NullableGeneralConfigRes::class.java to net.talladex.carrier.domain.model.GeneralConfig::class.java) to net.talladex.carrier.data.remote.network.model.user.NullableGeneralConfigRes.DECODER))
            8 -> net.talladex.carrier.ui.feedback.FeedbackViewModel(scope.resolve(
                net.talladex.carrier.domain.repository.IUserRepository::class
            ))
            // Four dependencies are resolved in the constructor's order: FreightRepository,
            // IUserRepository, EventRepository, then AnalyticsEventLogger.
            9 -> net.talladex.carrier.ui.freight.details.FreightDetailsViewModel(scope.resolve(
                net.talladex.carrier.data.repo.FreightRepository::class
            ), scope.resolve(net.talladex.carrier.domain.repository.IUserRepository::class), scope.resolve(
                net.talladex.carrier.data.repo.EventRepository::class
            ), scope.resolve(net.talladex.carrier.util.analytics.AnalyticsEventLogger::class))
            10 -> net.talladex.carrier.ui.dialogs.videoguide.VideoGuideViewmodel(scope.resolve(
                net.talladex.carrier.domain.repository.IUserRepository::class
            ))
            // Takes the same dependencies as id 9 except FreightRepository, in the same relative
            // order.
            11 -> net.talladex.carrier.ui.freight.details.FreightDetailsScreenViewModel(scope.resolve(
                net.talladex.carrier.domain.repository.IUserRepository::class
            ), scope.resolve(net.talladex.carrier.data.repo.EventRepository::class), scope.resolve(
                net.talladex.carrier.util.analytics.AnalyticsEventLogger::class
            ))
            // Shares the EncryptedPreferencesStore dependency with id 0.
            12 -> net.talladex.carrier.data.store.HawkMigration(scope.resolve(
                net.talladex.carrier.data.store.EncryptedPreferencesStore::class
            ))
            // Needs FreightRepository, AnalyticsEventLogger and LocationResolutionSessionRunner in
            // that order; it is one of the view models here that does not take IUserRepository.
            13 -> net.talladex.carrier.ui.location.LocationPermissionViewModel(scope.resolve(
                net.talladex.carrier.data.repo.FreightRepository::class
            ), scope.resolve(net.talladex.carrier.util.analytics.AnalyticsEventLogger::class), scope.resolve(
                net.talladex.carrier.util.location.LocationResolutionSessionRunner::class
            ))
            14 -> net.talladex.carrier.ui.hint.HintViewModel(scope.resolve(
                net.talladex.carrier.domain.repository.IUserRepository::class
            ))
            15 -> net.talladex.carrier.ui.profile.accountInfo.AccountInfoViewModel(scope.resolve(
                net.talladex.carrier.domain.repository.IUserRepository::class
            ))
            // IUserRepository comes before LoaderRepository here, while id 20 resolves
            // LoaderRepository first. Each branch follows its own constructor's order, so the two
            // cannot be copied into each other unchanged.
            16 -> net.talladex.carrier.ui.fleet.truckType.TruckTypeViewModel(scope.resolve(
                net.talladex.carrier.domain.repository.IUserRepository::class
            ), scope.resolve(net.talladex.carrier.data.repo.LoaderRepository::class))
            // Ids 17 and 18 need only IUserRepository, unlike id 16, which also needs
            // LoaderRepository.
            17 -> net.talladex.carrier.ui.fleet.trailerType.TrailerTypeViewModel(scope.resolve(
                net.talladex.carrier.domain.repository.IUserRepository::class
            ))
            18 -> net.talladex.carrier.ui.fleet.trailerFeature.TrailerFeatureViewModel(scope.resolve(
                net.talladex.carrier.domain.repository.IUserRepository::class
            ))
            // Returns the single object that the name NullableDecoderRegistry refers to, not a new
            // instance, so every call for id 19 yields the same object. Like ids 7 and 27, this
            // branch resolves nothing from the scope.
            19 -> NullableDecoderRegistry
            // Resolves LoaderRepository, IUserRepository and AnalyticsEventLogger, in that order.
            20 -> net.talladex.carrier.ui.fleet.FleetManagementViewModel(scope.resolve(
                net.talladex.carrier.data.repo.LoaderRepository::class
            ), scope.resolve(net.talladex.carrier.domain.repository.IUserRepository::class), scope.resolve(
                net.talladex.carrier.util.analytics.AnalyticsEventLogger::class
            ))
            // Asks for the concrete CityRepositoryImpl class rather than an interface, so the
            // scope must bind that exact class.
            21 -> net.talladex.carrier.ui.search.citySelection.CitySelectionViewModel(scope.resolve(
                net.talladex.carrier.data.repo.CityRepositoryImpl::class
            ))
            // Needs only FreightRepository.
            22 -> net.talladex.carrier.ui.abuseReport.AbuseReportViewModel(scope.resolve(
                net.talladex.carrier.data.repo.FreightRepository::class
            ))
            // Builds the concrete UserRepository from six resolved collaborators, in the order
            // UserApi, DataApi, ApiResultHandlerFactory, Mapper, SocketHandler,
            // PreferencesRepository. The last one is the type that id 0 builds, so this branch
            // needs the scope to resolve it as well.
            23 -> net.talladex.carrier.data.repo.UserRepository(scope.resolve(
                net.talladex.carrier.data.remote.network.route.UserApi::class
            ), scope.resolve(
                net.talladex.carrier.data.remote.network.route.DataApi::class
            ), scope.resolve(
                net.talladex.carrier.util.network.ApiResultHandlerFactory::class
            ), scope.resolve(net.talladex.carrier.data.Mapper::class), scope.resolve(
                net.talladex.carrier.data.remote.network.socket.SocketHandler::class
            ), scope.resolve(net.talladex.carrier.data.store.PreferencesRepository::class))
            // Ids 24, 25 and 26 each take only IUserRepository.
            24 -> net.talladex.carrier.ui.dialogs.rating.RatingViewModel(scope.resolve(
                net.talladex.carrier.domain.repository.IUserRepository::class
            ))
            25 -> net.talladex.carrier.ui.dialogs.nationalCode.NationalCodeViewModel(scope.resolve(
                net.talladex.carrier.domain.repository.IUserRepository::class
            ))
            26 -> net.talladex.carrier.ui.dialogs.DialogViewModel(scope.resolve(
                net.talladex.carrier.domain.repository.IUserRepository::class
            ))
            // Constructs a new `GlideBuilder$1` from the argument 1, with nothing resolved from
            // the scope.
            27 -> `GlideBuilder$1`(1)
            // Needs a Context resolvable in the scope. FirebaseAnalytics.getInstance returns the
            // app's shared instance, so repeated calls for id 28 give back the same analytics
            // object.
            28 -> FirebaseAnalytics.getInstance(scope.resolve(Context::class))
            else -> {
                // The static field and the resolved analytics instance are read but never used.
                val zza = `ExtractorOutput$1`.zza
                val analytics: FirebaseAnalytics = scope.resolve(FirebaseAnalytics::class)
                // Any id outside 0 to 28, including negative ones, ends here and gets a new
                // `ExtractorOutput$1` built from the argument 1, after the resolve above has run.
                `ExtractorOutput$1`(1)
            }
        }
    }
