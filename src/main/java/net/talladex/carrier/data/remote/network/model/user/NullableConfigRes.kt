/*
 * Holds the app configuration as it comes from the server and converts it into the domain Config.
 * Every property is nullable, so a missing or null JSON key leaves a null instead of failing the
 * parse. Gson fills each property from its @SerializedName key, or from the property name when
 * there is no annotation. DECODER then builds a Config one field at a time. It takes the server
 * value when there is one and the matching value from Config.DEFAULT when there is not, hands
 * nested objects to their own DECODERs, and wraps several strings in DynamicString.
 */
package net.talladex.carrier.data.remote.network.model.user

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.Config
import net.talladex.carrier.domain.model.Config.Companion.DEFAULT
import net.talladex.carrier.util.UiText.DynamicString

/**
 * Some properties read JSON keys that differ from their names: authPages fills
 * nullableAuthenticationPagesRes, securePayment fills safePaymentConfig, supportNumberWhatsapp
 * fills supportWhatsAppNumber and onboardings fills onBoardings. Renaming these properties does
 * not change which key is read, but editing the annotation string does. Properties without an
 * annotation, such as walletConfig or timeToCallStart, rely on their Kotlin name matching the JSON
 * key under Gson's default field naming. Renaming one of them makes the value arrive as null, and
 * DECODER then quietly uses the default.
 */
data class NullableConfigRes(
    @SerializedName("helpUrl") val helpUrl: String? = null,
    @SerializedName("supportNumber") val supportNumber: String? = null,
    @SerializedName("termsUrl") val termsUrl: String? = null,
    @SerializedName("showAuthenticationBanner") val showAuthenticationBanner: Boolean? = null,
    @SerializedName("retryCallAdvertiserButtonString") val retryCallAdvertiserButtonString: String? = null,
    @SerializedName("callAdvertiserString") val callAdvertiserString: String?,
    @SerializedName("shouldShowShareFreightButton") val shouldShowShareFreightButton: Boolean?,
    @SerializedName("editFeedbackText") val editFeedbackText: String?,
    @SerializedName("addFeedbackText") val addFeedbackText: String?,
    @SerializedName("noFeedbackText") val noFeedbackText: String?,
    @SerializedName("callResultInfoText") val callResultInfoText: String?,
    @SerializedName("authPages") val nullableAuthenticationPagesRes: NullableAuthenticationPagesRes?,
    @SerializedName("requestAuthenticationBannerTitle") val nullableAuthenticationBannerTitle: String?,
    @SerializedName("supportNumberWhatsapp") val supportWhatsAppNumber: String?,
    @SerializedName("bannerUrl") val bannerUrl: String?,
    @SerializedName("noNearbyFreightsText") val noNearbyFreightsText: String?,
    @SerializedName("securePayment") val safePaymentConfig: NullableSafePaymentConfigRes?,
    @SerializedName("scoreDescriptions") val scoreDescriptions: List<String>?,
    val walletConfig: NullableWalletConfigRes?,
    val isWalletHistoryShow: Boolean?,
    val latestReleaseVersion: Long?,
    val tags: List<NullableTagConfigRes>?,
    val isScoreLimitMessageShow: Boolean?,
    val timeToCallStart: Int?,
    @SerializedName("onboardings") val onBoardings: NullableOnBoardingRes?,
    val priceComparisonTooltipText: String?,
    val isPriceComparisonBeta: Boolean?,
    val scoreGuideVideoUrl: String?,
    val scoreGuideScreenTitle: String?,
    val isRecommendedFreightsAvailable: Boolean?,
    val availableFreightsDescription: String?,
    val recommendedFreightsDescription: String?,
    val isAvailableFreightNotifEnabled: Boolean?,
    val availabilityNotifEnabledDialogTitle: String?,
    val availabilityNotifEnabledDialogMessage: String?,
    val availabilityNotifDisabledDialogTitle: String?,
    val availabilityNotifDisabledDialogMessage: String?,
    val showActiveLadingNotif: Boolean?,
    val applicationsScreenDescription: String?,
    val applicationsScreenWaitingDescription: String?,
    val hintConfig: NullableHintConfigRes?,
    val profileHintConfig: NullableHintConfigRes?,
) {
    // Callers get the single conversion entry point without building anything. DEFAULT, imported
    // from Config's companion, is the only source of fallback values, so changing a default there
    // changes what every missing key decodes to.
    companion object {
        /**
         * The fallback is chosen for each field, not for the whole response. A body carrying only
         * helpUrl and tags yields a Config with that helpUrl, each tag run through
         * NullableTagConfigRes.DECODER, and every other field from DEFAULT. A present but empty
         * tags list stays empty, because the elvis only acts on null. A nested object falls back
         * to its DEFAULT only when the whole object is absent. Missing keys inside a present
         * object are left to that object's decoder. Some strings are wrapped in DynamicString,
         * while others, such as callResultInfoText, pass through unchanged.
         */
        val DECODER: NullableDecoder<NullableConfigRes, Config> =
            NullableDecoder<NullableConfigRes, Config> { res ->
                Config(
                    helpUrl = res.helpUrl ?: DEFAULT.helpUrl,
                    supportNumber = res.supportNumber ?: DEFAULT.supportNumber,
                    termsUrl = res.termsUrl ?: DEFAULT.termsUrl,
                    showAuthenticationBanner = res.showAuthenticationBanner ?: DEFAULT.showAuthenticationBanner,
                    retryCallAdvertiserButtonString = res.retryCallAdvertiserButtonString?.let { DynamicString(it) } ?: DEFAULT.retryCallAdvertiserButtonString,
                    callAdvertiserString = res.callAdvertiserString?.let { DynamicString(it) } ?: DEFAULT.callAdvertiserString,
                    shouldShowShareFreightButton = res.shouldShowShareFreightButton ?: DEFAULT.shouldShowShareFreightButton,
                    editFeedbackText = res.editFeedbackText?.let { DynamicString(it) } ?: DEFAULT.editFeedbackText,
                    addFeedbackText = res.addFeedbackText?.let { DynamicString(it) } ?: DEFAULT.addFeedbackText,
                    noFeedbackText = res.noFeedbackText?.let { DynamicString(it) } ?: DEFAULT.noFeedbackText,
                    callResultInfoText = res.callResultInfoText ?: DEFAULT.callResultInfoText,
                    authenticationPages = res.nullableAuthenticationPagesRes?.let { NullableAuthenticationPagesRes.DECODER.decode(it) }
                        ?: DEFAULT.authenticationPages,
                    authenticationBannerTitle = res.nullableAuthenticationBannerTitle?.let { DynamicString(it) } ?: DEFAULT.authenticationBannerTitle,
                    supportWhatsAppNumber = res.supportWhatsAppNumber ?: DEFAULT.supportWhatsAppNumber,
                    noNearbyFreightsText = res.noNearbyFreightsText?.let { DynamicString(it) } ?: DEFAULT.noNearbyFreightsText,
                    safePaymentConfig = res.safePaymentConfig?.let { NullableSafePaymentConfigRes.DECODER.decode(it) }
                        ?: DEFAULT.safePaymentConfig,
                    scoreDescriptions = res.scoreDescriptions ?: DEFAULT.scoreDescriptions,
                    walletConfig = res.walletConfig?.let { NullableWalletConfigRes.DECODER.decode(it) } ?: DEFAULT.walletConfig,
                    isWalletHistoryShow = res.isWalletHistoryShow ?: DEFAULT.isWalletHistoryShow,
                    latestReleaseVersion = res.latestReleaseVersion ?: DEFAULT.latestReleaseVersion,
                    tags = res.tags?.map { NullableTagConfigRes.DECODER.decode(it) } ?: DEFAULT.tags,
                    isScoreLimitMessageShow = res.isScoreLimitMessageShow ?: DEFAULT.isScoreLimitMessageShow,
                    timeToCallStart = res.timeToCallStart ?: DEFAULT.timeToCallStart,
                    onBoardings = res.onBoardings?.let { NullableOnBoardingRes.DECODER.decode(it) }
                        ?: DEFAULT.onBoardings,
                    priceComparisonTooltipText = res.priceComparisonTooltipText ?: DEFAULT.priceComparisonTooltipText,
                    isPriceComparisonBeta = res.isPriceComparisonBeta ?: DEFAULT.isPriceComparisonBeta,
                    scoreGuideVideoUrl = res.scoreGuideVideoUrl ?: DEFAULT.scoreGuideVideoUrl,
                    scoreGuideScreenTitle = res.scoreGuideScreenTitle ?: DEFAULT.scoreGuideScreenTitle,
                    isRecommendedFreightsAvailable = res.isRecommendedFreightsAvailable ?: DEFAULT.isRecommendedFreightsAvailable,
                    availableFreightsDescription = res.availableFreightsDescription ?: DEFAULT.availableFreightsDescription,
                    recommendedFreightsDescription = res.recommendedFreightsDescription ?: DEFAULT.recommendedFreightsDescription,
                    isAvailableFreightNotifEnabled = res.isAvailableFreightNotifEnabled ?: DEFAULT.isAvailableFreightNotifEnabled,
                    availabilityNotifEnabledDialogTitle = res.availabilityNotifEnabledDialogTitle ?: DEFAULT.availabilityNotifEnabledDialogTitle,
                    availabilityNotifEnabledDialogMessage = res.availabilityNotifEnabledDialogMessage ?: DEFAULT.availabilityNotifEnabledDialogMessage,
                    availabilityNotifDisabledDialogTitle = res.availabilityNotifDisabledDialogTitle ?: DEFAULT.availabilityNotifDisabledDialogTitle,
                    availabilityNotifDisabledDialogMessage = res.availabilityNotifDisabledDialogMessage ?: DEFAULT.availabilityNotifDisabledDialogMessage,
                    showActiveLadingNotif = res.showActiveLadingNotif ?: DEFAULT.showActiveLadingNotif,
                    applicationsScreenDescription = res.applicationsScreenDescription ?: DEFAULT.applicationsScreenDescription,
                    applicationsScreenWaitingDescription = res.applicationsScreenWaitingDescription ?: DEFAULT.applicationsScreenWaitingDescription,
                    hintConfig = res.hintConfig?.let { NullableHintConfigRes.DECODER.decode(it) } ?: DEFAULT.hintConfig,
                    profileHintConfig = res.profileHintConfig?.let { NullableHintConfigRes.DECODER.decode(it) } ?: DEFAULT.profileHintConfig,
                )
            }
    }
}
