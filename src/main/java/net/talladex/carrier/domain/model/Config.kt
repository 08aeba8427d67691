/*
 * Config is a settings object of URLs, support phone numbers, display texts, feature flags and
 * nested config objects. It can be serialized with kotlinx.serialization, and it implements
 * Parcelable by hand so it can travel in a Parcel. writeToParcel writes every property in one
 * fixed sequence, and CREATOR.createFromParcel reads them back in that same sequence. Nested
 * configs are written inline through their own writeToParcel and rebuilt through their own
 * creators. DEFAULT is a complete instance built only from defaults in the companion.
 */
package net.talladex.carrier.domain.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import net.talladex.carrier.R
import net.talladex.carrier.util.UiText

/**
 * The parcel layout is positional, with no names or tags. A new property has to be added in
 * matching positions in writeToParcel and createFromParcel, and also given a value in DEFAULT.
 * Otherwise every value after it is read into the wrong property.
 */
@Serializable
data class Config(
    val helpUrl: String,
    val supportNumber: String,
    val termsUrl: String,
    val showAuthenticationBanner: Boolean,
    val retryCallAdvertiserButtonString: UiText,
    val callAdvertiserString: UiText,
    val shouldShowShareFreightButton: Boolean,
    val editFeedbackText: UiText,
    val addFeedbackText: UiText,
    val noFeedbackText: UiText,
    val callResultInfoText: String,
    val authenticationPages: AuthenticationPages,
    val authenticationBannerTitle: UiText,
    val supportWhatsAppNumber: String,
    val noNearbyFreightsText: UiText,
    val safePaymentConfig: SafePaymentConfig,
    val scoreDescriptions: List<String>,
    val walletConfig: WalletConfig,
    val isWalletHistoryShow: Boolean,
    val latestReleaseVersion: Long,
    val tags: List<TagConfig>,
    val isScoreLimitMessageShow: Boolean,
    val timeToCallStart: Int,
    val onBoardings: OnBoarding,
    val priceComparisonTooltipText: String,
    val isPriceComparisonBeta: Boolean,
    val scoreGuideVideoUrl: String,
    val scoreGuideScreenTitle: String,
    val isRecommendedFreightsAvailable: Boolean,
    val availableFreightsDescription: String,
    val recommendedFreightsDescription: String,
    val isAvailableFreightNotifEnabled: Boolean,
    val availabilityNotifEnabledDialogTitle: String,
    val availabilityNotifEnabledDialogMessage: String,
    val availabilityNotifDisabledDialogTitle: String,
    val availabilityNotifDisabledDialogMessage:String,
    val showActiveLadingNotif: Boolean,
    val applicationsScreenDescription: String,
    val applicationsScreenWaitingDescription: String,
    val hintConfig: HintConfig,
    val profileHintConfig: HintConfig,
) : Parcelable {

    // Properties are written in declaration order. UiText values go through writeParcelable, which
    // also writes the concrete class name so the reader can rebuild the right subtype. Nested
    // configs are written inline with no class name or null marker, so the reader has to call that
    // exact type's creator at the same position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(helpUrl)
        parcel.writeString(supportNumber)
        parcel.writeString(termsUrl)
        // Booleans are stored as the Int 1 or 0. The reader turns any nonzero Int back into true.
        parcel.writeInt(if (showAuthenticationBanner) 1 else 0)
        parcel.writeParcelable(retryCallAdvertiserButtonString, flags)
        parcel.writeParcelable(callAdvertiserString, flags)
        parcel.writeInt(if (shouldShowShareFreightButton) 1 else 0)
        parcel.writeParcelable(editFeedbackText, flags)
        parcel.writeParcelable(addFeedbackText, flags)
        parcel.writeParcelable(noFeedbackText, flags)
        parcel.writeString(callResultInfoText)
        // Inline write with no length or type header. The AuthenticationPages creator must consume
        // exactly the bytes that AuthenticationPages.writeToParcel produces, or every later field
        // shifts.
        authenticationPages.writeToParcel(parcel, flags)
        parcel.writeParcelable(authenticationBannerTitle, flags)
        parcel.writeString(supportWhatsAppNumber)
        parcel.writeParcelable(noNearbyFreightsText, flags)
        safePaymentConfig.writeToParcel(parcel, flags)
        // writeStringList writes the element count and then each string. createStringArrayList on
        // the read side expects that same layout.
        parcel.writeStringList(scoreDescriptions)
        walletConfig.writeToParcel(parcel, flags)
        parcel.writeInt(if (isWalletHistoryShow) 1 else 0)
        parcel.writeLong(latestReleaseVersion)
        // The list is prefixed with its size because TagConfig records are written inline. For
        // example, two tags give the Int 2 followed by two TagConfig records, and the reader's
        // List(2) calls the TagConfig creator twice.
        parcel.writeInt(tags.size)
        tags.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isScoreLimitMessageShow) 1 else 0)
        parcel.writeInt(timeToCallStart)
        onBoardings.writeToParcel(parcel, flags)
        parcel.writeString(priceComparisonTooltipText)
        parcel.writeInt(if (isPriceComparisonBeta) 1 else 0)
        parcel.writeString(scoreGuideVideoUrl)
        parcel.writeString(scoreGuideScreenTitle)
        parcel.writeInt(if (isRecommendedFreightsAvailable) 1 else 0)
        parcel.writeString(availableFreightsDescription)
        parcel.writeString(recommendedFreightsDescription)
        parcel.writeInt(if (isAvailableFreightNotifEnabled) 1 else 0)
        parcel.writeString(availabilityNotifEnabledDialogTitle)
        parcel.writeString(availabilityNotifEnabledDialogMessage)
        parcel.writeString(availabilityNotifDisabledDialogTitle)
        parcel.writeString(availabilityNotifDisabledDialogMessage)
        parcel.writeInt(if (showActiveLadingNotif) 1 else 0)
        parcel.writeString(applicationsScreenDescription)
        parcel.writeString(applicationsScreenWaitingDescription)
        // Both hint configs are read back with parcelableCreator<HintConfig>(), so HintConfig's
        // own writeToParcel has to match the creator that lookup returns.
        hintConfig.writeToParcel(parcel, flags)
        profileHintConfig.writeToParcel(parcel, flags)
    }

    // Returns 0 because no property holds a file descriptor.
    override fun describeContents(): Int = 0

    // Holds the fallback values used to build DEFAULT, plus the CREATOR that Android's Parcelable
    // machinery needs.
    companion object {
        /**
         * Fallback help page URL used only by DEFAULT.
         */
        private const val DEFAULT_HELP_URL =
            "https://freight-app.example/blog/help/"

        private const val DEFAULT_SUPPORT_NUMBER = "02100000000"

        /**
         * Fallback terms page URL used only by DEFAULT. It carries a mode query parameter.
         */
        private const val DEFAULT_TERMS_URL =
            "https://freight-app.example/blog/terms/?mode=mobile"

        private const val DEFAULT_SUPPORT_WHATSAPP_NUMBER = ""

        private const val DEFAULT_CALL_RESULT_INFO_TEXT = ""

        /**
         * These default texts hold R.string resource ids rather than literal text, which is why
         * they are UiText and not String.
         */
        private val DEFAULT_EDIT_FEEDBACK_TEXT = UiText.StringResource(R.string.edit_feedback)
        private val DEFAULT_ADD_FEEDBACK_TEXT = UiText.StringResource(R.string.submit_feedback)
        private val DEFAULT_NO_FEEDBACK_TEXT = UiText.StringResource(R.string.applied_before)
        private val DEFAULT_AUTHENTICATION_BANNER_TITLE = UiText.StringResource(R.string.gain_trust_with_authentication)
        private val DEFAULT_NO_NEARBY_FREIGHTS_TEXT = UiText.StringResource(R.string.no_nearby_freights_found)
        /**
         * No score descriptions by default, so the list written to the parcel has size 0.
         */
        private val DEFAULT_SCORE_DESCRIPTIONS = emptyList<String>()


        /**
         * Fallback instance used when no other values are available. Among the Boolean properties,
         * only showAuthenticationBanner is true, so every other flag-driven feature starts off.
         * latestReleaseVersion is -1 and timeToCallStart is 0. The nested configs use their own
         * DEFAULT instances, and most free-text properties are empty strings.
         */
        val DEFAULT = Config(
            helpUrl = DEFAULT_HELP_URL,
            supportNumber = DEFAULT_SUPPORT_NUMBER,
            termsUrl = DEFAULT_TERMS_URL,
            showAuthenticationBanner = true,
            retryCallAdvertiserButtonString = UiText.StringResource(R.string.call_back),
            callAdvertiserString = UiText.StringResource(R.string.call_advertiser),
            shouldShowShareFreightButton = false,
            editFeedbackText = DEFAULT_EDIT_FEEDBACK_TEXT,
            addFeedbackText = DEFAULT_ADD_FEEDBACK_TEXT,
            noFeedbackText = DEFAULT_NO_FEEDBACK_TEXT,
            callResultInfoText = DEFAULT_CALL_RESULT_INFO_TEXT,
            authenticationPages = AuthenticationPages.DEFAULT,
            authenticationBannerTitle = DEFAULT_AUTHENTICATION_BANNER_TITLE,
            supportWhatsAppNumber = DEFAULT_SUPPORT_WHATSAPP_NUMBER,
            noNearbyFreightsText = DEFAULT_NO_NEARBY_FREIGHTS_TEXT,
            safePaymentConfig = SafePaymentConfig.DEFAULT,
            scoreDescriptions = DEFAULT_SCORE_DESCRIPTIONS,
            walletConfig = WalletConfig.DEFAULT,
            isWalletHistoryShow = false,
            latestReleaseVersion = -1,
            tags = emptyList(),
            isScoreLimitMessageShow = false,
            timeToCallStart = 0,
            onBoardings = OnBoarding.DEFAULT,
            priceComparisonTooltipText = "",
            isPriceComparisonBeta = false,
            scoreGuideVideoUrl = "",
            scoreGuideScreenTitle = "",
            isRecommendedFreightsAvailable = false,
            availableFreightsDescription = "",
            recommendedFreightsDescription = "",
            isAvailableFreightNotifEnabled = false,
            availabilityNotifEnabledDialogTitle = "",
            availabilityNotifEnabledDialogMessage = "",
            availabilityNotifDisabledDialogTitle = "",
            availabilityNotifDisabledDialogMessage = "",
            showActiveLadingNotif = false,
            applicationsScreenDescription = "",
            applicationsScreenWaitingDescription = "",
            hintConfig =  HintConfig.DEFAULT,
            profileHintConfig =  HintConfig.DEFAULT,
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<Config> {
            // The named arguments are listed in the same order as the writes, and Kotlin evaluates
            // arguments in the order they appear at the call site. That makes this order the read
            // order, so it must not be rearranged. Each !! turns a null read into a
            // NullPointerException, and each readParcelable uses Config's class loader to load the
            // UiText subclass named in the parcel.
            override fun createFromParcel(parcel: Parcel): Config {
                return Config(
                    helpUrl = parcel.readString()!!,
                    supportNumber = parcel.readString()!!,
                    termsUrl = parcel.readString()!!,
                    showAuthenticationBanner = parcel.readInt() != 0,
                    retryCallAdvertiserButtonString = parcel.readParcelable(
                        Config::class.java.classLoader
                    )!!,
                    callAdvertiserString = parcel.readParcelable(
                        Config::class.java.classLoader
                    )!!,
                    shouldShowShareFreightButton = parcel.readInt() != 0,
                    editFeedbackText = parcel.readParcelable(
                        Config::class.java.classLoader
                    )!!,
                    addFeedbackText = parcel.readParcelable(
                        Config::class.java.classLoader
                    )!!,
                    noFeedbackText = parcel.readParcelable(
                        Config::class.java.classLoader
                    )!!,
                    callResultInfoText = parcel.readString()!!,
                    authenticationPages = AuthenticationPages.CREATOR.createFromParcel(parcel),
                    authenticationBannerTitle = parcel.readParcelable(
                        Config::class.java.classLoader
                    )!!,
                    supportWhatsAppNumber = parcel.readString()!!,
                    noNearbyFreightsText = parcel.readParcelable(
                        Config::class.java.classLoader
                    )!!,
                    safePaymentConfig = SafePaymentConfig.CREATOR.createFromParcel(parcel),
                    scoreDescriptions = parcel.createStringArrayList()!!,
                    walletConfig = WalletConfig.CREATOR.createFromParcel(parcel),
                    isWalletHistoryShow = parcel.readInt() != 0,
                    latestReleaseVersion = parcel.readLong(),
                    tags = List(parcel.readInt()) { TagConfig.CREATOR.createFromParcel(parcel) },
                    isScoreLimitMessageShow = parcel.readInt() != 0,
                    timeToCallStart = parcel.readInt(),
                    onBoardings = OnBoarding.CREATOR.createFromParcel(parcel),
                    priceComparisonTooltipText = parcel.readString()!!,
                    isPriceComparisonBeta = parcel.readInt() != 0,
                    scoreGuideVideoUrl = parcel.readString()!!,
                    scoreGuideScreenTitle = parcel.readString()!!,
                    isRecommendedFreightsAvailable = parcel.readInt() != 0,
                    availableFreightsDescription = parcel.readString()!!,
                    recommendedFreightsDescription = parcel.readString()!!,
                    isAvailableFreightNotifEnabled = parcel.readInt() != 0,
                    availabilityNotifEnabledDialogTitle = parcel.readString()!!,
                    availabilityNotifEnabledDialogMessage = parcel.readString()!!,
                    availabilityNotifDisabledDialogTitle = parcel.readString()!!,
                    availabilityNotifDisabledDialogMessage = parcel.readString()!!,
                    showActiveLadingNotif = parcel.readInt() != 0,
                    applicationsScreenDescription = parcel.readString()!!,
                    applicationsScreenWaitingDescription = parcel.readString()!!,
                    hintConfig =  parcelableCreator<HintConfig>().createFromParcel(parcel),
                    profileHintConfig =  parcelableCreator<HintConfig>().createFromParcel(parcel),
                )
            }

            // Creates an empty, all-null array of the requested size, as Parcelable.Creator
            // requires for array unparceling.
            override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
        }
    }

}
