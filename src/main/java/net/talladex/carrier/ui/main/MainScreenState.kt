/*
 * Holds all of the main screen's UI state in one immutable value. It covers the driver score,
 * banners, music playback and its bottom sheet, which freight buttons and cards are visible, the
 * active lading summary, a custom card, the version change list, the restriction flag, and the
 * pending freights along with the progress of their reports.
 */
package net.talladex.carrier.ui.main

import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.CustomCard
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.PendingFreightItem
import net.talladex.carrier.domain.model.ReportResult
import net.talladex.carrier.domain.model.music.Music
import net.talladex.carrier.data.remote.network.model.Banner
import net.talladex.carrier.util.VersionManager.VersionChange

/**
 * pendingFreightReportLoadingApplicationId is compared with each pending card's
 * freight.applicationDetails.id to decide which card shows a loading state, so leaving it null
 * marks no card as loading.
 */
data class MainScreenState(
    val shouldShowScore: Boolean,
    val isLoadingScore: Boolean,
    val score: Int?,
    val banners: List<Banner>,
    val music: Music?,
    val initialMusicPosition: Long,
    val shouldSeek: Boolean,
    val isPlaying: Boolean,
    val isNewMusic: Boolean,
    val musicBottomSheetExpanded: Boolean,
    val shouldShowAvailableFreightsButton: Boolean,
    val shouldShowRecommendedFreightsButton: Boolean,
    val shouldShowActiveLadingCard: Boolean,
    val activeLadingOriginCity: String,
    val activeLadingOriginProvince: String,
    val activeLadingDestinationCity: String,
    val activeLadingDestinationProvince: String,
    val activeLadingCargoName: String,
    val isActiveLadingLoading: Boolean,
    val activeLading: Freight?,
    val shouldShowCustomCard: Boolean,
    val customCard: CustomCard,
    val shouldShowChangeList: Boolean,
    val changeList: List<VersionChange>,
    val isUserRestricted: Boolean,
    val pendingFreights: List<PendingFreightItem>,
    val pendingFreightReportLoadingApplicationId: Long?,
    val pendingFreightReportErrorType: ApiErrorType?,
    val pendingFreightScoreBalanceDialog: ReportResult?
) {
    /** A restricted driver may not apply for loads. */
    val canApply: Boolean get() = !isUserRestricted
}
