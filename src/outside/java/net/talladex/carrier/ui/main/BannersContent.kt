/*
 * Wraps three composable bodies behind one @Composable () -> Unit, chosen by kind: dot page
 * indicators, a profile loading skeleton, or a trailing app-bar icon button. Each public
 * constructor fixes kind and packs its arguments into first, second and third.
 */
package net.talladex.carrier.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import net.talladex.carrier.ui.components.DefaultAppBarTrailingIconButton
import net.talladex.carrier.ui.profile.components.ProfileSkeleton

class BannersContent private constructor(
    private val kind: Int,
    private val first: Int,
    private val second: Int,
    private val third: Any?,
) : @Composable () -> Unit {

    /**
     * Kind 0: first holds the indicator count, second the current page and third the modifier.
     */
    constructor(totalIndicators: Int, currentPage: Int, modifier: Modifier, changed: Int) : this(0,totalIndicators,currentPage,modifier)

    constructor(modifier: Modifier, changed: Int, defaults: Int) : this(1,changed,defaults,modifier)

    /**
     * Kind 2: first holds the icon resource and third the navigate-up callback that the button
     * invokes.
     */
    constructor(iconRes: Int, navigateUp: () -> Unit, changed: Int, defaults: Int) : this(2,iconRes,defaults,navigateUp)

    @Composable
    override fun invoke(){
        when(kind){
            0 -> {
                val modifier = third as Modifier
                DotIndicators(
                    totalIndicators = first,
                    currentPage = second,
                    modifier = modifier
                )
            }
            1 -> {
                val modifier = third as Modifier
                ProfileSkeleton(modifier)
            }
            else -> {
                // Any kind other than 0 and 1 lands here, so third must hold a () -> Unit.
                val navigateUp = third as () -> Unit
                DefaultAppBarTrailingIconButton(
                    first,
                    navigateUp
                )
            }
        }
    }
}
