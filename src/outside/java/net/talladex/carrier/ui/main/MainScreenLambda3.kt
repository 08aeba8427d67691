/*
 * Maps an integer id to one of thirteen bodies, numbered 0 to 12, plus a fallback. Id 0 reads a
 * pending freight item's application id, and the other ids draw small Compose pieces of the main
 * screen, such as icons, chips, the logo row, the app bar and a version label. For the drawing
 * bodies, callers must pass the current Composer and the change flags as the two arguments, and
 * invokeComposable forwards them to the stored composable lambda. Ids 4, 5 and 6 build on one
 * another. Id 6 wraps id 5 in a shadowed surface, and id 5 uses id 4 as its title, each by
 * creating a fresh instance and calling it with currentComposer and 0.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.PendingFreightItem
import net.talladex.carrier.ui.theme.textStyle14Medium

// Several small lambda bodies share this class; classId selects which one runs.
class MainScreenLambda3(@JvmField val classId: Int, marker: Byte) : (Any, Any) -> Any? {

    // This constructor always selects the version text body.
    constructor(unused: Int) : this(9, 0)

    /**
     * Returns the item's id for id 0 and Unit for every other id. If an argument has the wrong
     * type for the chosen body, its cast throws ClassCastException before anything is drawn.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(arg1: Any, arg2: Any): Any? {
        when (classId) {
            0 -> {
                // The Int is only cast and never read, so (3, item) returns
                // item.freight.applicationDetails.id whatever the 3 is.
                arg1 as Int
                arg2 as PendingFreightItem
                return arg2.freight.applicationDetails.id
            }
            1 -> {
                invokeComposable(arg1 as Composer, arg2 as Int) {
                    // remember keeps the same empty lambda across recompositions, so
                    // SearchCityLayout gets an unchanged callback argument each time.
                    val callback = remember { {} }
                    SearchCityLayout(
                        modifier = Modifier.padding(16.dp),
                        origin = "تهران",
                        destination = "زابل",
                        callback = callback
                    )
                }
            }
            2 -> {
                invokeComposable(arg1 as Composer, arg2 as Int) {
                    DefaultChipText(text = "کانتینر خالی دارم ")
                }
            }
            3 -> {
                invokeComposable(arg1 as Composer, arg2 as Int) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = null,
                        tint = colorResource(id = R.color.neutral0)
                    )
                }
            }
            4 -> {
                invokeComposable(arg1 as Composer, arg2 as Int) {
                    // The 40 dp square mark is followed by the typed logo, which is 80 dp wide
                    // after a 4 dp start gap, so the centered group spans 124 dp.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_logo),
                            contentDescription = null,
                            modifier = Modifier.size(40.dp).testTag("logoImage")
                        )
                        Image(
                            painter = painterResource(R.drawable.logo_typed),
                            contentDescription = null,
                            modifier =
                            Modifier.padding(start = 4.dp).width(80.dp).testTag("textLogoImage")
                        )
                    }
                }
            }
            5 -> {
                invokeComposable(arg1 as Composer, arg2 as Int) {
                    // Every color slot and the background use neutral0, so the bar looks the same
                    // whether or not content scrolls beneath it.
                    TopAppBar(
                        // The logo row
                        title = { MainScreenLambda3(4, 0)(currentComposer, 0) },
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(
                                color = colorResource(R.color.neutral0),
                                shape = RectangleShape
                            ).testTag("appBar"),
                        colors =
                        TopAppBarColors(
                            containerColor = colorResource(R.color.neutral0),
                            scrolledContainerColor = colorResource(R.color.neutral0),
                            navigationIconContentColor = colorResource(R.color.neutral0),
                            titleContentColor = colorResource(R.color.neutral0),
                            actionIconContentColor = colorResource(R.color.neutral0),
                            subtitleContentColor = colorResource(R.color.neutral0)
                        )
                    )
                }
            }
            // Only this level adds elevation, with a 3 dp shadow; the TopAppBar drawn by id 5 sets
            // no shadow of its own.
            6 -> {
                invokeComposable(arg1 as Composer, arg2 as Int) {
                    // The app bar
                    Surface(
                        shadowElevation = 3.dp,
                        content = { MainScreenLambda3(5, 0)(currentComposer, 0) }
                    )
                }
            }
            7 -> {
                invokeComposable(arg1 as Composer, arg2 as Int) {
                    // Ids 7 and 8 differ only in their drawable. Both are tinted white and have a
                    // null contentDescription, so accessibility services treat them as decorative.
                    Icon(
                        painter = painterResource(R.drawable.ic_forward_30),
                        contentDescription = null,
                        tint = colorResource(R.color.white)
                    )
                }
            }
            8 -> {
                invokeComposable(arg1 as Composer, arg2 as Int) {
                    Icon(
                        painter = painterResource(R.drawable.ic_backward_15),
                        contentDescription = null,
                        tint = colorResource(R.color.white)
                    )
                }
            }
            9 -> {
                // The value is cast even though 1 replaces it below, so a non-Int second argument
                // still throws here.
                arg2 as Int
                // Restarts VersionText with recomposition forced
                invokeComposable(arg1 as Composer, 1) {
                    VersionText()
                }
            }
            10 -> {
                invokeComposable(arg1 as Composer, arg2 as Int) {
                    DefaultChipLeadingIcon()
                }
            }
            11 -> {
                invokeComposable(arg1 as Composer, arg2 as Int) {
                    // Like the other testTag strings in this class, this one is matched exactly by
                    // semantics finders, so renaming it changes what tests can locate.
                    SearchCitiesSkeleton(
                        modifier = Modifier.testTag("searchSkeleton")
                    )
                }
            }
            12 -> {
                invokeComposable(arg1 as Composer, arg2 as Int) {
                    // The size is applied before the padding, so the 6 dp on each side is taken
                    // from inside the 24 dp box and the glyph is drawn in 12 dp.
                    Icon(
                        painter = painterResource(R.drawable.ic_round_close_24),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).padding(6.dp),
                        tint = colorResource(R.color.neutral80)
                    )
                }
            }
            else -> {
                // Any id outside 0 to 12, including a negative one, lands here and shows the
                // enter-amount hint in neutral60 with the 14 medium style.
                invokeComposable(arg1 as Composer, arg2 as Int) {
                    Text(
                        text = stringResource(R.string.enter_amount),
                        color = colorResource(R.color.neutral60),
                        style = textStyle14Medium
                    )
                }
            }
        }
        // Every drawing body reaches this line, because only id 0 returns a value of its own.
        return Unit
    }

    // Runs a composable body with the composer and change flags handed in by the caller.
    private fun invokeComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        // At run time a composable lambda is called with a Composer and an Int of change flags.
        // That is why this cast to a two-argument function lets the body run directly under the
        // caller's composition.
        @Suppress("UNCHECKED_CAST")
        val body = content as (Composer, Int) -> Unit
        // The flags passed here tell the body which inputs are known unchanged, so each caller
        // that supplies 0 or 1 decides how much work the body may skip.
        body(composer, changed)
    }
}
