package net.talladex.carrier.domain.repository;

import android.net.Uri;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.time.Instant;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import net.talladex.carrier.data.model.Device;
import net.talladex.carrier.data.model.Update;
import net.talladex.carrier.data.model.User;
import net.talladex.carrier.domain.model.Attribution;
import net.talladex.carrier.domain.model.CallResultDialogInfo;
import net.talladex.carrier.domain.model.Config;
import net.talladex.carrier.domain.model.DriverProfile;
import net.talladex.carrier.domain.model.Freight;
import net.talladex.carrier.domain.model.GeneralConfig;

/**
 * Methods taking a Continuation are Kotlin suspend functions. Their Object result is either the
 * declared value or the coroutine suspension marker, so call them from a coroutine. Methods
 * without a Continuation return immediately.
 */
public interface IUserRepository {
    Object allCallsDescriptionDismissed(Continuation<? super Unit> continuation);

    Object deleteProfile(Continuation<? super Unit> continuation);

    Object deleteUser(Continuation<? super Unit> continuation);

    Object fetchGeneralConfig(Continuation<? super Unit> continuation);

    Object getActiveApplication(Continuation<? super Freight> continuation);

    /**
     * A StateFlow always holds a current value, which collectors receive first, unlike the
     * SharedFlows declared below.
     */
    StateFlow<Freight> getActiveApplicationFlow();

    Object getAttribution(Continuation<? super Attribution> continuation);

    /**
     * The Continuation here is raw, so the resumed value's type is not declared; callers must know
     * what it resumes with.
     */
    Object getAuthenticationMethod(Continuation continuation);

    Object getBanners(Continuation continuation);

    Object getBasicInfo(Continuation continuation);

    Object getCallResultDialogInfo(Continuation<? super CallResultDialogInfo> continuation);

    /**
     * These Uri getters and the matching save methods are plain synchronous calls, unlike most
     * members of this interface.
     */
    Uri getCardAndFaceUri();

    Uri getCardUri();

    Config getConfig();

    Object getCurrentDisplayMode(Continuation<? super Integer> continuation);

    String getFaqUrl();

    Object getFrequentRoutes(Continuation continuation);

    Object getGeneralConfig(Continuation<? super GeneralConfig> continuation);

    Object getInstallReferer(Continuation<? super String> continuation);

    /**
     * The SharedFlow here is raw, so collectors see untyped elements and must cast.
     */
    SharedFlow getKeepUpdateDoneFlow();

    Object getLastPermissionNotificationShownDialog(Continuation<? super Instant> continuation);

    Object getLastShownOnboardingVersion(Continuation<? super Integer> continuation);

    Object getLatestVersionCode(Continuation<? super Integer> continuation);

    Object getNeverShowAgainVideoIdList(Continuation<? super List<String>> continuation);

    Object getProfile(Continuation<? super DriverProfile> continuation);

    /**
     * The SharedFlow here is raw as well, so its element type is not declared.
     */
    SharedFlow getScoreBalanceChangeFlow();

    Object getUpdate(Continuation<? super Update> continuation);

    SharedFlow<Update> getUpdateFlow();

    Object isAllCallsDescriptionDismissed(Continuation<? super Boolean> continuation);

    Object isUserLogin(Continuation<? super Boolean> continuation);

    Object isWaitingCallsDescriptionDismissed(Continuation<? super Boolean> continuation);

    Object keepUpdate(Device device, Continuation<? super Unit> continuation);

    Object keepUpdateDone(Update update, Continuation<? super Unit> continuation);

    Object logout(Continuation<? super Unit> continuation);

    Object registerFcmToken(String token, String deviceId, Continuation<? super Boolean> continuation);

    Object removeActiveApplication(Continuation<? super Unit> continuation);

    Object removeAttribution(Continuation<? super Unit> continuation);

    Object removeCallResultDialogInfo(Continuation<? super Unit> continuation);

    Object saveActiveApplication(Freight freight, Continuation<? super Unit> continuation);

    Object saveAttribution(Attribution attribution, Continuation<? super Unit> continuation);

    Object saveCallResultDialogInfo(CallResultDialogInfo callResultDialogInfo, Continuation<? super Unit> continuation);

    void saveCardAndFaceUri(Uri uri);

    void saveCardUri(Uri uri);

    Object saveConfig(Config config, Continuation<? super Unit> continuation);

    Object saveDisplayMode(int displayMode, Continuation<? super Unit> continuation);

    Object saveFirstHeaderContent(String content, Continuation<? super Unit> continuation);

    Object saveGeneralConfig(GeneralConfig generalConfig, Continuation<? super Unit> continuation);

    Object saveInstallReferrer(String referrer, Continuation<? super Unit> continuation);

    Object saveLastPermissionNotificationShownDialog(Instant instant, Continuation<? super Unit> continuation);

    Object saveLastScoreGuideShownTime(Instant instant, Continuation<? super Unit> continuation);

    Object saveLastShownOnboardingVersion(int version, Continuation<? super Unit> continuation);

    Object saveLatestVersionCode(int versionCode, Continuation<? super Unit> continuation);

    Object saveNeverShowAgainVideo(String videoId, Continuation<? super Unit> continuation);

    Object saveProfile(DriverProfile driverProfile, Continuation<? super Unit> continuation);

    Object saveSecondHeaderContent(String content, Continuation<? super Unit> continuation);

    Object saveTotalFreightCount(int count, Continuation<? super Unit> continuation);

    Object saveUpdate(Update update, Continuation<? super Unit> continuation);

    Object saveUser(User user, Continuation<? super Unit> continuation);

    Object sendAppRating(int rating, Continuation<? super Unit> continuation);

    /**
     * Reports its outcome through the two callbacks instead of a return value, so it neither
     * suspends nor blocks on a result.
     */
    void sendAttribution(String id, Attribution attribution, Function0<Unit> onSuccess, Function0<Unit> onFailure);

    Object sendInstallReferrer(String referrer, Continuation<? super Boolean> continuation);

    Object sendReferrerCode(String referrerCode, Continuation<? super Boolean> continuation);

    Object submitNationalCode(String nationalCode, Continuation<? super Boolean> continuation);

    Object syncData(Continuation<? super Unit> continuation);

    /**
     * Takes a list of image Uris in one call and completes with Unit, so no per-image result comes
     * back.
     */
    Object uploadAuthenticationImages(List<? extends Uri> images, Continuation<? super Unit> continuation);

    Object validateReferrerCode(String referrerCode, Continuation<? super Boolean> continuation);

    Object waitingCallsDescriptionDismissed(Continuation<? super Unit> continuation);

    Object walletActivationNotice(Continuation<? super Boolean> continuation);
}
