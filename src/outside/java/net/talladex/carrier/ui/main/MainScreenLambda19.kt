/*
 * Renders one of two composable bodies, chosen by classId: for 0, a horizontally scrolling row of
 * cards sized from the width that a BoxWithConstraints offers; for 1, the footer of a paged
 * freight list that follows the append load state. Each public constructor fixes classId and
 * stores its arguments in the shared untyped fields. invoke casts those fields back to concrete
 * types, so the constructor used must match the branch that reads them. In both branches the Int
 * changed flags decide whether the group is emitted or skipped. Lambdas handed to child
 * composables are remembered and rebuilt only when their inputs change.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import net.talladex.carrier.R
import net.talladex.carrier.ui.freight.list.FreightListLastItem
import net.talladex.carrier.ui.freight.list.FreightListScreenMode
import net.talladex.carrier.ui.freight.list.FreightListScreenState
import net.talladex.carrier.ui.freight.list.PersonalizedFreightsLastItem

/**
 * The captured values are kept untyped; variant switches the card width rule in branch 0 and is a
 * pixel height in branch 1.
 */
class MainScreenLambda19 private constructor(private val classId: Int, private val variant: Int,
                                  private val state: MutableState<*>,
                                  private val second: Any?,
                                  private val callback: Function0<*>,
                                  private val holder: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the card-row body (classId 0): second is the lading click handler, and holder is the
     * card state handed on to the row builder.
     */
    constructor(
        variant: Int,
        state: MutableState<*>,
        second: Function1<*, *>,
        callback: Function0<*>,
        holder: MutableState<*>,
    ) : this(classId = 0, variant, state, second, callback, holder)

    /**
     * Builds the list footer (classId 1): holder is the paging source whose append state is shown,
     * and second converts variant from pixels to dp.
     */
    constructor(
        holder: LazyPagingItems<*>,
        callback: Function0<*>,
        variant: Int,
        second: Density,
        state: MutableState<*>,
    ) : this(classId = 1, variant, state, second, callback, holder)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerParam: Any?, changedParam: Any?): Any {
        when (classId) {
            0 -> {
                val onLadingClicked = second as Function1<*, *>
                val cardState = holder as MutableState<*>

                val scope = receiver as BoxWithConstraintsScope
                val composer = composerParam as Composer
                var changed = changedParam as Int
                // If the caller gave no verdict on scope in bits 1 and 2, the composer is asked:
                // 0b100 marks it as changed and 0b010 as unchanged.
                if ((changed and 0b110) == 0) changed = changed or if (composer.changed(scope)) 0b100 else 0b010
                // The group is skipped only when the bits report scope unchanged and the low bit
                // is clear; any other combination rebuilds the row.
                if (composer.shouldExecute((changed and 0b10011) != 0b10010, changed and 0b1)) {
                    // Variant 1 may go negative; the others are clamped at zero
                    val cardWidth = when (variant) {
                        // With maxWidth 360.dp, variant 1 gives 328.dp and any other variant
                        // 296.dp; with maxWidth 20.dp, variant 1 gives -12.dp and the others 0.dp.
                        1 -> {
                            scope.maxWidth - 32.dp
                        }

                        else -> {
                            (scope.maxWidth - 64.dp).coerceAtLeast(0.dp)
                        }
                    }
                    val horizontalArrangement = Arrangement.spacedBy(16.dp)
                    // cardWidth.value is the raw float, so any width change invalidates the
                    // remembered content; cardState is not compared, so a new cardState alone does
                    // not rebuild it.
                    val invalid = composer.changed(state) or composer.changed(onLadingClicked) or
                            composer.changed(callback) or composer.changed(variant) or
                            composer.changed(cardWidth.value)
                    var rowContent = composer.rememberedValue()
                    // Composer.Empty means nothing has been remembered in this slot yet, so the
                    // first composition always builds the content.
                    if (invalid || rowContent === Composer.Empty) {
                        // The builder receives the computed width along with the states and
                        // handlers, so its items are laid out for the current constraints.
                        rowContent = MainScreenLambda0(state, onLadingClicked, callback, variant, cardWidth, cardState)
                        composer.updateRememberedValue(rowContent)
                    }
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = horizontalArrangement,
                        content = rowContent as LazyListScope.() -> Unit,
                    )
                } else {
                    // Keeps the row emitted earlier, without recomposing it.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // These casts hold only when the object was built with the LazyPagingItems
                // constructor.
                val freightItems = holder as LazyPagingItems<*>
                val density = second as Density

                receiver as LazyItemScope
                val composer = composerParam as Composer
                val changed = changedParam as Int
                // Unlike branch 0, no per-parameter check is made; the footer runs unless the
                // flags mark the whole call as skippable.
                if (composer.shouldExecute((changed and 0b10001) != 0b10000, changed and 0b1)) {
                    // Only the append state is read, so the footer reflects loading of the next
                    // page, not the first load.
                    when (freightItems.loadState.append) {
                        is LoadState.Loading -> {
                            // Each load state opens its own replaceable group with a distinct key,
                            // so switching states replaces the footer content rather than matching
                            // it against the previous one.
                            composer.startReplaceGroup(1612380846)
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .size(36.dp)
                                    .testTag("loadMoreProgressbar")
                            )
                            composer.endReplaceGroup()
                        }

                        is LoadState.Error -> {
                            composer.startReplaceGroup(-1555412832)
                            // The retry lambda captures freightItems, so it is rebuilt only when a
                            // different LazyPagingItems instance arrives.
                            val itemsChanged = composer.changedInstance(freightItems)
                            var onRetry = composer.rememberedValue()
                            if (itemsChanged || onRetry === Composer.Empty) {
                                onRetry = { freightItems.retry() }
                                composer.updateRememberedValue(onRetry)
                            }
                            // The whole card is the tap target for retrying the failed page load.
                            Card(
                                onClick = onRetry as () -> Unit,
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .fillMaxWidth()
                                    .testTag("retryLoadMoreButton"),
                                shape = RoundedCornerShape(8.dp),
                                colors = CardDefaults.elevatedCardColors(
                                    containerColor = colorResource(id = R.color.neutral0)
                                ),
                                elevation = CardDefaults.elevatedCardElevation(4.dp),
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(16.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Center
                                ) {
                                    Icon(
                                        modifier = Modifier.size(24.dp),
                                        painter = painterResource(id = R.drawable.ic_load_more_refresh),
                                        contentDescription = null,
                                        tint = Color(0xff423F5C)
                                    )

                                    Spacer(modifier = Modifier.width(16.dp))

                                    Text(
                                        text = stringResource(id = R.string.load_more_error),
                                        color = Color(0xff423F5C)
                                    )
                                }
                            }
                            composer.endReplaceGroup()
                        }

                        is LoadState.NotLoading -> {
                            composer.startReplaceGroup(1612440341)
                            // In personalized mode the footer offers a button onward instead of a
                            // blank spacer.
                            if ((state.value as FreightListScreenState).screenMode.isPersonalized()) {
                                composer.startReplaceGroup(-1553932985)
                                val screenMode: FreightListScreenMode = (state.value as FreightListScreenState).screenMode
                                // The click lambda only forwards to callback, so it is rebuilt
                                // only when the callback instance changes.
                                val callbackChanged = composer.changed(callback)
                                var onClick = composer.rememberedValue()
                                if (callbackChanged || onClick === Composer.Empty) {
                                    onClick = { callback(); Unit }
                                    composer.updateRememberedValue(onClick)
                                }
                                PersonalizedFreightsLastItem(
                                    screenMode,
                                    onClick as () -> Unit,
                                    Modifier
                                        .padding(top = 16.dp)
                                        .testTag("gotoFreightsButton")
                                )
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(-1553332329)
                                // variant is a pixel height here and 70% of it is kept: 1000 px
                                // becomes 700 px, which at density 2.0 is 350.dp.
                                val lastItemHeight = (variant * 0.7f).toInt()
                                FreightListLastItem(
                                    Modifier
                                        .height(with(density) { lastItemHeight.toDp() })
                                        .testTag("freightListLastItem")
                                )
                                composer.endReplaceGroup()
                            }
                            // Closes the NotLoading group after either inner group has closed.
                            composer.endReplaceGroup()
                        }

                        else -> {
                            composer.startReplaceGroup(1612380820)
                            composer.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                } else {
                    // Keeps the footer emitted earlier, without recomposing it.
                    composer.skipToGroupEnd()
                }
            }
        }
        // Both branches only emit UI, so the result is always Unit.
        return Unit
    }
}
