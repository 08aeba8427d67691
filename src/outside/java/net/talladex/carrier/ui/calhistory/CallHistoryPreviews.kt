/*
 * Compose previews that render CallHistoryCard in two states, plus a standalone close icon and the
 * freight list loading skeleton. The two card previews build CallHistoryItemState with the same
 * locations and donor. They differ in hasTransportPermit, in the last determination text and in
 * lastReportType (CARRIED versus GIVE_UP). That lets both report branches of the card be checked
 * side by side.
 */
package net.talladex.carrier.ui.calhistory

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import net.talladex.carrier.R
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.TruckerReport

@Preview(showBackground = true)
@Composable
fun CallHistoryCardPreview() {
    // Freight() is built with its default arguments, so only the fields passed explicitly here
    // affect the card's text.
    val call = CallHistoryItemState(
        callLogId = -1L,
        freightItem = Freight(),
        originProvinceName = "شهر مبدا",
        destProvinceName = "شهر مقصد",
        donorName = "آبلیمو",
        hasTransportPermit = true,
        lastDeterminationDate = "امروز ۱۲:۳۲",
        lastReportType = TruckerReport.CARRIED
    )
    // The four empty lambdas fill CallHistoryCard's callback parameters, so taps in the preview do
    // nothing.
    CallHistoryCard(call, {}, {}, {}, {})
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun GiveUpPreview() {
    // Setting hasTransportPermit to false together with GIVE_UP shows the card with no permit.
    val call = CallHistoryItemState(
        callLogId = -1L,
        freightItem = Freight(),
        originProvinceName = "شهر مبدا",
        destProvinceName = "شهر مقصد",
        donorName = "آبلیمو",
        hasTransportPermit = false,
        lastDeterminationDate = "۱۱ آبان ۱۲:۳۲",
        lastReportType = TruckerReport.GIVE_UP
    )
    CallHistoryCard(call, {}, {}, {}, {})
}

@Preview(showBackground = true)
@Composable
fun CloseIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_round_close_24),
        contentDescription = null,
        tint = colorResource(R.color.blue_700)
    )
}

@Preview(showBackground = true)
@Composable
fun FreightSkeletonPreview() {
    // The testTag adds a semantics tag, so a UI test can find the skeleton node by the string
    // "skeleton".
    FreightListSkeleton(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxSize()
            .testTag("skeleton")
    )
}
