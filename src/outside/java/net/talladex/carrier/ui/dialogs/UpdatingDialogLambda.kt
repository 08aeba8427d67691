/*
 * Renders one of many small Compose UI pieces picked by an integer id: a dialog card, app bar
 * titles and buttons, city search layouts, chips, horizontal rows, icons or a freight list
 * skeleton. An instance is built with an id and later called with a Composer and changed flags, in
 * the same way a composable lambda is called. Each call to invoke builds a content lambda that
 * switches on classId and runs it on the given composer. The caller's flags pass through unchanged
 * except for id 10. The id is fixed at construction, so one instance always draws the same piece.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.di.`AppModuleKt$$ExternalSyntheticLambda0`
import net.talladex.carrier.ui.components.DefaultAppBarLeadingIconButton
import net.talladex.carrier.ui.components.DefaultAppBarTextTitle
import net.talladex.carrier.ui.components.SearchCityLayout
import net.talladex.carrier.ui.components.freight.FreightListSkeleton
import net.talladex.carrier.ui.home.`AppNavigationKt$$ExternalSyntheticLambda10`

/**
 * Has the shape of a function taking a Composer and an Int, so a caller can invoke it directly
 * with a composer and the changed flags.
 */
class UpdatingDialogLambda : Function2<Composer, Int, Unit> {
    /**
     * Every id from 0 to 28 has a case in invoke, and ids 6, 12, 14, 24, 26, 27 and 28 draw
     * nothing; any other value, such as 29 or -1, falls to the default branch.
     */
    val classId: Int

    // This overload ignores its argument and always selects the chip leading icon.
    constructor(classId: Int) {
        this.classId = 10
    }

    /**
     * Stores the given id as it is, so this overload is the one that can reach every branch below.
     */
    constructor(classId: Int, marker: Byte) {
        this.classId = classId
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // Rebuilt on every invoke; the when reads classId, which never changes after construction,
        // so the same branch runs on each call.
        val content: @Composable () -> Unit = {
            when (classId) {
                // updating dialog card
                0 -> {
                    // The card's inner content comes from a lambda defined in AppDialogKt; the
                    // test tag lets UI tests find the card by the name updatingDialog.
                    Card(
                        shape = RoundedCornerShape(8.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = colorResource(R.color.neutral0),
                        ),
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .testTag("updatingDialog"),
                        content = AppDialogKt.`lambda$763366389`,
                    )
                }
                1 -> {
                    DefaultAppBarTextTitle(title = stringResource(id = R.string.nearby_me))
                }
                // Ids 2 and 23 share this branch and call the button with its default arguments,
                // unlike id 19, which passes an empty click handler.
                2, 23 -> {
                    DefaultAppBarLeadingIconButton()
                }
                // The route values are fixed strings and route changes are ignored, so the layout
                // always shows the same two cities.
                3 -> {
                    SearchCityLayout(
                        modifier = Modifier.padding(16.dp),
                        userPoint = "تهران",
                        destination = "زابل",
                        onRouteChanged = {},
                    )
                }
                // Ids 4 and 17 draw the same chip with the same fixed text.
                4, 17 -> {
                    DefaultChipText("کانتینر خالی دارم ")
                }
                5 -> {
                    // Rows 5, 18 and 25 differ only in padding and in the item lambda they use.
                    LazyRow(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        content = remember {
                            // remember keeps the item lambda created on first composition, so
                            // recompositions reuse that instance instead of building a new one.
                            `AppModuleKt$$ExternalSyntheticLambda0`(23) as LazyListScope.() -> Unit
                        },
                    )
                }
                // These ids emit no UI at all, leaving an empty slot wherever they are used.
                6, 12, 14, 24, 26, 27, 28 -> {}
                // No tint is given here, so the icon uses the Icon default tint, while id 13 draws
                // the same drawable tinted neutral0.
                7 -> {
                    // A null contentDescription leaves the icon without a spoken label for
                    // accessibility services, as with every icon in this when.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = null,
                    )
                }
                8 -> {
                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_headphone,
                        ),
                        contentDescription = null,
                        tint = colorResource(id = R.color.neutral100)
                    )
                }
                9 -> {
                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_arrow_backward,
                        ),
                        contentDescription = null,
                        tint = colorResource(id = R.color.neutral100),
                    )
                }
                // This is the id the one-argument constructor always sets, and it is the only one
                // whose changed flags are replaced below.
                10 -> {
                    DefaultChipLeadingIcon()
                }
                // A 12dp icon with 4dp of leading space, sized to sit beside a short piece of
                // text.
                11 -> {
                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_info_circle_outline,
                        ),
                        contentDescription = null,
                        tint = colorResource(id = R.color.neutral100),
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .size(12.dp)
                    )
                }
                13 -> {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = null,
                        tint = colorResource(id = R.color.neutral0),
                    )
                }
                // Same fixed route as id 3, but padded only horizontally instead of on all sides.
                16 -> {
                    SearchCityLayout(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        userPoint = "تهران",
                        destination = "زابل",
                        onRouteChanged = {}
                    )
                }
                18 -> {
                    LazyRow(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp),
                        content = remember {
                            // The item lambda for this row is built with 3, and the row for id 25
                            // with 4.
                            `AppNavigationKt$$ExternalSyntheticLambda10`(3) as LazyListScope.() -> Unit
                        },
                    )
                }
                19 -> {
                    // The empty handler makes the button do nothing when tapped.
                    DefaultAppBarLeadingIconButton(onClick = {})
                }
                // Ids 15 and 20 show the same title.
                20, 15 -> {
                    DefaultAppBarTextTitle(title = stringResource(id = R.string.personalized_freights))
                }
                // freight list skeleton
                21 -> {
                    // The skeleton fills the remaining space below a 16dp top gap, and its test
                    // tag is skeleton.
                    FreightListSkeleton(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxSize()
                            .testTag(
                                "skeleton",
                            )
                    )
                }
                // chip leading icon
                22 -> {
                    // Draws the same chip icon as id 10, but here the caller's flags are passed on
                    // unchanged.
                    DefaultChipLeadingIcon()
                }
                25 -> {
                    LazyRow(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 12.dp),
                        content = remember {
                            `AppNavigationKt$$ExternalSyntheticLambda10`(4) as LazyListScope.() -> Unit
                        },
                    )
                }
                else -> {
                    // Reached only for ids outside 0 to 28.
                    DefaultAppBarLeadingIconButton()
                }
            }
        }

        // The chip leading icon always runs with forced changed flags.
        val changed = if (classId == 10) updateChangedFlags(1) else p2
        // At runtime a composable lambda takes the composer and the changed flags.
        (content as (Composer, Int) -> Unit).invoke(p1, changed)
    }
}
