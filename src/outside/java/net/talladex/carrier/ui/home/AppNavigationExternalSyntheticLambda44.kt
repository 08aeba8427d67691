/*
 * Supplies, through one invoke entry point, either the Compose content for a navigation
 * destination or a four-argument navigation action, picked by classId. For content cases, invoke
 * takes the Composer from the third argument and decodes any typed route from the
 * NavBackStackEntry in the second. It then builds the screen's callbacks around the shared
 * NavHostController, caches each one in the composer's slot table so it survives recomposition,
 * and calls the screen composable. For action cases, invoke casts its four arguments to plain
 * values, wraps them in a NavRoute and passes that, with the controller, to safeNavigate. The
 * controller is the only state shared across cases, and every cached callback is keyed on it, so a
 * new controller instance rebuilds them all on the next composition.
 */
package net.talladex.carrier.ui.home

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.multidex.ZipUtil
import androidx.navigation.`NavController$$ExternalSyntheticLambda0`
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import androidx.tracing.Trace
import coil.size.Dimension
import kotlin.FeedbackScreen
import kotlin.collections.KeepUpdateScreen
import kotlin.collections.TransactionsHistoryScreen
import kotlin.text.AuthenticationIntroScreen
import kotlin.text.AuthenticationStatusScreen
import kotlin.text.AuthenticationStepTwoScreen
import kotlin.text.OnboardingScreen
import kotlin.text.WebScreen
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.LoaderType
import net.talladex.carrier.ui.auth.referrer.ReferrerScreen
import net.talladex.carrier.ui.auth.verify.VerifyScreen
import net.talladex.carrier.ui.authentication.step3.AuthenticationStepThreeScreen
import net.talladex.carrier.ui.freight.list.FreightListScreen
import net.talladex.carrier.ui.main.MainScreen
import net.talladex.carrier.ui.main.MainScreenExternalSyntheticLambda18
import net.talladex.carrier.ui.main.MainScreenExternalSyntheticLambda22
import net.talladex.carrier.ui.update.UpdateScreen
import net.talladex.carrier.ui.wallet.WalletScreen

/**
 * Destination contents and navigation callbacks of the app's nav graph; [classId] selects which one this instance runs.
 */
class AppNavigationExternalSyntheticLambda44(val controller: NavHostController, val classId: Int) :
    Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Arguments mean different things per case. In cases 0 to 18, p2 is the back stack entry and
     * p3 the Composer; p1 is only read by case 9, and p4 is never read. In cases 19, 20, 21 and
     * the else branch, all four are values to navigate with. Any mismatch between the caller's
     * argument types and the chosen case fails at the first cast with a ClassCastException, before
     * any navigation or composition work.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Cases 0 through 18 render destinations and cases 19 through 21 build routes. Every other
        // classId, including negatives and values above 21, reaches the else branch and is treated
        // as a hint sheet action.
        when (classId) {
            // This case shows the caching pattern that every content case repeats: check whether
            // the controller instance changed, read the next remembered slot, rebuild the callback
            // if needed, store it, then pass all callbacks to the screen.
            0 -> {
                // Only the Composer is needed here, because the wallet destination takes no route
                // arguments from the entry.
                val composer = p3 as Composer
                // changedInstance compares by identity against the value stored in its own slot,
                // then records the current controller there. It returns true when a different
                // NavHostController object arrives, even one that behaves the same.
                val firstChanged = composer.changedInstance(controller)
                // rememberedValue reads the slot that follows, which holds the callback cached on
                // the previous composition of this same position.
                var firstCallback = composer.rememberedValue()
                // Composer.Empty is the sentinel a slot holds before anything has been stored, so
                // comparing against it detects the first composition.
                val policy = Composer.Empty
                // The callback is rebuilt on first composition or when the controller object
                // changed. Otherwise the cached lambda is reused, so WalletScreen receives an
                // identical instance and can skip recomposing for that parameter. For example, on
                // the first pass firstCallback is Composer.Empty and a new lambda is made; on the
                // second pass with the same controller, both tests are false and the stored lambda
                // is returned.
                if (firstChanged || firstCallback === policy) {
                    firstCallback = AppNavigationExternalSyntheticLambda17(controller, 5)
                    // Storing the new lambda is what lets later recompositions find it. Without
                    // this call, every pass would see Composer.Empty and allocate a fresh
                    // callback.
                    composer.updateRememberedValue(firstCallback)
                }
                // The controller check is repeated instead of reusing firstChanged, because each
                // changedInstance call occupies its own slot. Dropping one would shift every later
                // slot, so cached values would be read from the wrong positions.
                val secondChanged = composer.changedInstance(controller)
                var secondCallback = composer.rememberedValue()
                if (secondChanged || secondCallback === policy) {
                    secondCallback = `NavController$$ExternalSyntheticLambda0`(controller, 24)
                    composer.updateRememberedValue(secondCallback)
                }
                // The casts restore the function types that were lost when the values went through
                // the untyped slot table. They hold because each slot only ever receives the
                // lambda built just above it.
                WalletScreen(
                    firstCallback as Function4<Any?, Any?, Any?, Any?, Unit>,
                    secondCallback as Function0<Unit>,
                    null,
                    composer,
                    0
                )
            }
            // This case has the same two-slot shape as case 0, but builds the transaction history
            // callbacks from different factories.
            1 -> {
                val composer = p3 as Composer
                val firstChanged = composer.changedInstance(controller)
                var firstCallback = composer.rememberedValue()
                val policy = Composer.Empty
                if (firstChanged || firstCallback === policy) {
                    firstCallback = AppNavigationExternalSyntheticLambda17(controller, 13)
                    composer.updateRememberedValue(firstCallback)
                }
                val secondChanged = composer.changedInstance(controller)
                var secondCallback = composer.rememberedValue()
                if (secondChanged || secondCallback === policy) {
                    secondCallback = AppNavigationExternalSyntheticLambda2(controller, 20)
                    composer.updateRememberedValue(secondCallback)
                }
                // As in the wallet case, the four-argument callback comes first and the
                // no-argument callback second.
                TransactionsHistoryScreen(
                    firstCallback as Function4<Any?, Any?, Any?, Any?, Unit>,
                    secondCallback as Function0<Unit>,
                    null,
                    composer,
                    0
                )
            }
            // Four callbacks are cached in a fixed order, each with its own controller check.
            // Reordering these blocks between builds is harmless, but making any of them
            // conditional at run time would misalign the slots.
            2 -> {
                val composer = p3 as Composer
                val firstChanged = composer.changedInstance(controller)
                var firstCallback = composer.rememberedValue()
                val policy = Composer.Empty
                if (firstChanged || firstCallback === policy) {
                    firstCallback = `NavController$$ExternalSyntheticLambda0`(controller, 8)
                    composer.updateRememberedValue(firstCallback)
                }
                val secondChanged = composer.changedInstance(controller)
                var secondCallback = composer.rememberedValue()
                if (secondChanged || secondCallback === policy) {
                    secondCallback = `NavController$$ExternalSyntheticLambda0`(controller, 9)
                    composer.updateRememberedValue(secondCallback)
                }
                val thirdChanged = composer.changedInstance(controller)
                var thirdCallback = composer.rememberedValue()
                if (thirdChanged || thirdCallback === policy) {
                    thirdCallback = AppNavigationExternalSyntheticLambda17(controller, 2)
                    composer.updateRememberedValue(thirdCallback)
                }
                val fourthChanged = composer.changedInstance(controller)
                var fourthCallback = composer.rememberedValue()
                if (fourthChanged || fourthCallback === policy) {
                    fourthCallback = `NavController$$ExternalSyntheticLambda0`(controller, 10)
                    composer.updateRememberedValue(fourthCallback)
                }
                // The screen takes three no-argument callbacks and one four-argument callback,
                // passed in the order the slots were filled.
                AuthenticationIntroScreen(
                    firstCallback as Function0<Unit>,
                    secondCallback as Function0<Unit>,
                    thirdCallback as Function4<Any?, Any?, Any?, Any?, Unit>,
                    fourthCallback as Function0<Unit>,
                    null,
                    composer,
                    0
                )
            }
            // This case has three cached callbacks. The middle one takes four arguments and is
            // built by a different factory from the outer two.
            3 -> {
                val composer = p3 as Composer
                val firstChanged = composer.changedInstance(controller)
                var firstCallback = composer.rememberedValue()
                val policy = Composer.Empty
                if (firstChanged || firstCallback === policy) {
                    firstCallback = AppNavigationExternalSyntheticLambda2(controller, 7)
                    composer.updateRememberedValue(firstCallback)
                }
                val secondChanged = composer.changedInstance(controller)
                var secondCallback = composer.rememberedValue()
                if (secondChanged || secondCallback === policy) {
                    secondCallback = AppNavigationExternalSyntheticLambda17(controller, 11)
                    composer.updateRememberedValue(secondCallback)
                }
                val thirdChanged = composer.changedInstance(controller)
                var thirdCallback = composer.rememberedValue()
                if (thirdChanged || thirdCallback === policy) {
                    thirdCallback = AppNavigationExternalSyntheticLambda2(controller, 8)
                    composer.updateRememberedValue(thirdCallback)
                }
                // The callbacks are passed in cache order, with the four-argument callback second.
                Trace.AuthenticationStepOneScreen(
                    firstCallback as Function0<Unit>,
                    secondCallback as Function4<Any?, Any?, Any?, Any?, Unit>,
                    thirdCallback as Function0<Unit>,
                    null,
                    composer,
                    0
                )
            }
            // This case has the same three-callback shape as case 3, with factories drawn from
            // NavController$$ExternalSyntheticLambda0 and AppNavigationExternalSyntheticLambda17.
            4 -> {
                val composer = p3 as Composer
                val firstChanged = composer.changedInstance(controller)
                var firstCallback = composer.rememberedValue()
                val policy = Composer.Empty
                if (firstChanged || firstCallback === policy) {
                    firstCallback = `NavController$$ExternalSyntheticLambda0`(controller, 26)
                    composer.updateRememberedValue(firstCallback)
                }
                val secondChanged = composer.changedInstance(controller)
                var secondCallback = composer.rememberedValue()
                if (secondChanged || secondCallback === policy) {
                    secondCallback = AppNavigationExternalSyntheticLambda17(controller, 7)
                    composer.updateRememberedValue(secondCallback)
                }
                val thirdChanged = composer.changedInstance(controller)
                var thirdCallback = composer.rememberedValue()
                if (thirdChanged || thirdCallback === policy) {
                    thirdCallback = `NavController$$ExternalSyntheticLambda0`(controller, 27)
                    composer.updateRememberedValue(thirdCallback)
                }
                // The argument order mirrors case 3: no-argument, four-argument, no-argument.
                AuthenticationStepTwoScreen(
                    firstCallback as Function0<Unit>,
                    secondCallback as Function4<Any?, Any?, Any?, Any?, Unit>,
                    thirdCallback as Function0<Unit>,
                    null,
                    composer,
                    0
                )
            }
            // This is the first case that reads route data. The entry's typed arguments are
            // decoded before any callback is cached.
            5 -> {
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // toRoute rebuilds the NavRoute.Verify object from the entry's saved arguments.
                // Its fields are then passed to the screen by value.
                val verify = entry.toRoute<NavRoute.Verify>()
                val mobile = verify.mobile
                val loginInfo = verify.loginInfo
                // The five callbacks below each get their own controller check and slot, in the
                // order they are later passed to VerifyScreen.
                val firstChanged = composer.changedInstance(controller)
                var firstCallback = composer.rememberedValue()
                val policy = Composer.Empty
                if (firstChanged || firstCallback === policy) {
                    firstCallback = AppNavigationExternalSyntheticLambda17(controller, 3)
                    composer.updateRememberedValue(firstCallback)
                }
                val secondChanged = composer.changedInstance(controller)
                var secondCallback = composer.rememberedValue()
                if (secondChanged || secondCallback === policy) {
                    secondCallback = `NavController$$ExternalSyntheticLambda0`(controller, 14)
                    composer.updateRememberedValue(secondCallback)
                }
                val thirdChanged = composer.changedInstance(controller)
                var thirdCallback = composer.rememberedValue()
                if (thirdChanged || thirdCallback === policy) {
                    thirdCallback = `NavController$$ExternalSyntheticLambda0`(controller, 15)
                    composer.updateRememberedValue(thirdCallback)
                }
                val fourthChanged = composer.changedInstance(controller)
                var fourthCallback = composer.rememberedValue()
                if (fourthChanged || fourthCallback === policy) {
                    fourthCallback = `NavController$$ExternalSyntheticLambda0`(controller, 16)
                    composer.updateRememberedValue(fourthCallback)
                }
                val fifthChanged = composer.changedInstance(controller)
                var fifthCallback = composer.rememberedValue()
                if (fifthChanged || fifthCallback === policy) {
                    fifthCallback = `NavController$$ExternalSyntheticLambda0`(controller, 17)
                    composer.updateRememberedValue(fifthCallback)
                }
                // The two route fields lead the argument list, followed by one four-argument
                // callback and four no-argument callbacks. Two trailing nulls precede the
                // composer.
                VerifyScreen(
                    mobile,
                    loginInfo,
                    firstCallback as Function4<Any?, Any?, Any?, Any?, Unit>,
                    secondCallback as Function0<Unit>,
                    thirdCallback as Function0<Unit>,
                    fourthCallback as Function0<Unit>,
                    fifthCallback as Function0<Unit>,
                    null,
                    null,
                    composer,
                    0
                )
            }
            // This case has the same three-callback shape as cases 3 and 4: no-argument,
            // four-argument, no-argument.
            6 -> {
                val composer = p3 as Composer
                val firstChanged = composer.changedInstance(controller)
                var firstCallback = composer.rememberedValue()
                val policy = Composer.Empty
                if (firstChanged || firstCallback === policy) {
                    firstCallback = AppNavigationExternalSyntheticLambda2(controller, 2)
                    composer.updateRememberedValue(firstCallback)
                }
                val secondChanged = composer.changedInstance(controller)
                var secondCallback = composer.rememberedValue()
                if (secondChanged || secondCallback === policy) {
                    secondCallback = AppNavigationExternalSyntheticLambda17(controller, 9)
                    composer.updateRememberedValue(secondCallback)
                }
                val thirdChanged = composer.changedInstance(controller)
                var thirdCallback = composer.rememberedValue()
                if (thirdChanged || thirdCallback === policy) {
                    thirdCallback = AppNavigationExternalSyntheticLambda2(controller, 3)
                    composer.updateRememberedValue(thirdCallback)
                }
                // Callbacks are passed in the order they were cached.
                AuthenticationStepThreeScreen(
                    firstCallback as Function0<Unit>,
                    secondCallback as Function4<Any?, Any?, Any?, Any?, Unit>,
                    thirdCallback as Function0<Unit>,
                    null,
                    composer,
                    0
                )
            }
            // This case decodes one boolean from the route and caches four callbacks.
            7 -> {
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // Only isFromAuthWizard is taken from the decoded NavRoute.AuthenticationStatus;
                // the route object itself is not kept.
                val isFromAuthWizard = entry.toRoute<NavRoute.AuthenticationStatus>().isFromAuthWizard
                val firstChanged = composer.changedInstance(controller)
                var firstCallback = composer.rememberedValue()
                val policy = Composer.Empty
                if (firstChanged || firstCallback === policy) {
                    firstCallback = `NavController$$ExternalSyntheticLambda0`(controller, 18)
                    composer.updateRememberedValue(firstCallback)
                }
                val secondChanged = composer.changedInstance(controller)
                var secondCallback = composer.rememberedValue()
                if (secondChanged || secondCallback === policy) {
                    secondCallback = `NavController$$ExternalSyntheticLambda0`(controller, 19)
                    composer.updateRememberedValue(secondCallback)
                }
                val thirdChanged = composer.changedInstance(controller)
                var thirdCallback = composer.rememberedValue()
                if (thirdChanged || thirdCallback === policy) {
                    thirdCallback = `NavController$$ExternalSyntheticLambda0`(controller, 20)
                    composer.updateRememberedValue(thirdCallback)
                }
                val fourthChanged = composer.changedInstance(controller)
                var fourthCallback = composer.rememberedValue()
                if (fourthChanged || fourthCallback === policy) {
                    fourthCallback = AppNavigationExternalSyntheticLambda17(controller, 4)
                    composer.updateRememberedValue(fourthCallback)
                }
                // The flag comes first. Then come three no-argument callbacks and the
                // four-argument callback built from AppNavigationExternalSyntheticLambda17.
                AuthenticationStatusScreen(
                    isFromAuthWizard,
                    firstCallback as Function0<Unit>,
                    secondCallback as Function0<Unit>,
                    thirdCallback as Function0<Unit>,
                    fourthCallback as Function4<Any?, Any?, Any?, Any?, Unit>,
                    null,
                    composer,
                    0
                )
            }
            // Single-callback cases compare against Composer.Empty directly instead of holding it
            // in a local.
            8 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(controller)
                var callback = composer.rememberedValue()
                // On first composition, or after the controller changes, a new no-argument
                // callback is made and stored. Otherwise the stored one is reused.
                if (changed || callback === Composer.Empty) {
                    callback = `NavController$$ExternalSyntheticLambda0`(controller, 13)
                    composer.updateRememberedValue(callback)
                }
                FeedbackScreen(callback as Function0<Unit>, null, composer, 0)
            }
            // This is the only case that reads p1; it casts it to ColumnScope. Invoking this case
            // with any other receiver type throws at this cast.
            9 -> {
                val scope = p1 as ColumnScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // The sheet's text, links and profile flag all come from one decoded
                // NavRoute.HintBottomSheet.
                val sheet = entry.toRoute<NavRoute.HintBottomSheet>()
                val title = sheet.title
                val text = sheet.text
                val faqUrl = sheet.faqUrl
                val imageUrl = sheet.imageUrl
                val isFromProfile = sheet.isFromProfile
                // One no-argument callback and one single-argument callback are cached, each keyed
                // only on the controller.
                val firstChanged = composer.changedInstance(controller)
                var firstCallback = composer.rememberedValue()
                val policy = Composer.Empty
                if (firstChanged || firstCallback === policy) {
                    firstCallback = AppNavigationExternalSyntheticLambda2(controller, 22)
                    composer.updateRememberedValue(firstCallback)
                }
                val secondChanged = composer.changedInstance(controller)
                var secondCallback = composer.rememberedValue()
                if (secondChanged || secondCallback === policy) {
                    secondCallback = AppNavigationExternalSyntheticLambda5(controller, 7)
                    composer.updateRememberedValue(secondCallback)
                }
                // Arguments are passed in the same order the HintBottomSheet route constructor
                // takes them, starting with imageUrl, not in the order the fields were read above.
                ZipUtil.HintBottomSheet(
                    imageUrl,
                    text,
                    faqUrl,
                    title,
                    isFromProfile,
                    firstCallback as Function0<Unit>,
                    secondCallback as Function1<Any?, Unit>,
                    null,
                    composer,
                    0
                )
            }
            // This case decodes only the path from the FAQ route and caches one callback.
            10 -> {
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val path = entry.toRoute<NavRoute.FAQ>().path
                val changed = composer.changedInstance(controller)
                var callback = composer.rememberedValue()
                if (changed || callback === Composer.Empty) {
                    callback = AppNavigationExternalSyntheticLambda2(controller, 27)
                    composer.updateRememberedValue(callback)
                }
                // Dimension.FAQScreen receives the path first, then the callback, then a null
                // before the composer.
                Dimension.FAQScreen(path, callback as Function0<Unit>, null, composer, 0)
            }
            // This case decodes two fields from the Web route and caches one callback built by
            // AppNavigationExternalSyntheticLambda70.
            11 -> {
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val web = entry.toRoute<NavRoute.Web>()
                val url = web.url
                val title = web.title
                val changed = composer.changedInstance(controller)
                var callback = composer.rememberedValue()
                if (changed || callback === Composer.Empty) {
                    callback = AppNavigationExternalSyntheticLambda70(controller, 1)
                    composer.updateRememberedValue(callback)
                }
                // Unlike the other screens here, WebScreen gets no null argument between its
                // callback and the composer.
                WebScreen(url, title, callback as Function0<Unit>, composer, 0)
            }
            // This case caches one no-argument callback keyed on the controller.
            12 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(controller)
                var callback = composer.rememberedValue()
                if (changed || callback === Composer.Empty) {
                    callback = `NavController$$ExternalSyntheticLambda0`(controller, 21)
                    composer.updateRememberedValue(callback)
                }
                UpdateScreen(callback as Function0<Unit>, null, composer, 0)
            }
            // This case caches one no-argument callback keyed on the controller.
            13 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(controller)
                var callback = composer.rememberedValue()
                if (changed || callback === Composer.Empty) {
                    callback = `NavController$$ExternalSyntheticLambda0`(controller, 29)
                    composer.updateRememberedValue(callback)
                }
                // Two nulls are passed after the callback.
                ReferrerScreen(callback as Function0<Unit>, null, null, composer, 0)
            }
            // This case caches four callbacks of mixed arity: three, two, zero and zero arguments,
            // each built around the controller.
            14 -> {
                val composer = p3 as Composer
                val firstChanged = composer.changedInstance(controller)
                var firstCallback = composer.rememberedValue()
                val policy = Composer.Empty
                if (firstChanged || firstCallback === policy) {
                    firstCallback = AppNavigationExternalSyntheticLambda56(controller, 5)
                    composer.updateRememberedValue(firstCallback)
                }
                val secondChanged = composer.changedInstance(controller)
                var secondCallback = composer.rememberedValue()
                if (secondChanged || secondCallback === policy) {
                    secondCallback = AppNavigationExternalSyntheticLambda1(controller, 6)
                    composer.updateRememberedValue(secondCallback)
                }
                val thirdChanged = composer.changedInstance(controller)
                var thirdCallback = composer.rememberedValue()
                if (thirdChanged || thirdCallback === policy) {
                    thirdCallback = AppNavigationExternalSyntheticLambda70(controller, 13)
                    composer.updateRememberedValue(thirdCallback)
                }
                val fourthChanged = composer.changedInstance(controller)
                var fourthCallback = composer.rememberedValue()
                if (fourthChanged || fourthCallback === policy) {
                    fourthCallback = AppNavigationExternalSyntheticLambda70(controller, 14)
                    composer.updateRememberedValue(fourthCallback)
                }
                // The casts follow each factory's arity in the order the slots were filled.
                KeepUpdateScreen(
                    firstCallback as Function3<Any?, Any?, Any?, Unit>,
                    secondCallback as Function2<Any?, Any?, Unit>,
                    thirdCallback as Function0<Unit>,
                    fourthCallback as Function0<Unit>,
                    null,
                    composer,
                    0
                )
            }
            // This case caches one callback built by AppNavigationExternalSyntheticLambda70.
            15 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(controller)
                var callback = composer.rememberedValue()
                if (changed || callback === Composer.Empty) {
                    callback = AppNavigationExternalSyntheticLambda70(controller, 4)
                    composer.updateRememberedValue(callback)
                }
                // Two nulls are passed after the callback.
                OnboardingScreen(callback as Function0<Unit>, null, null, composer, 0)
            }
            // This case has the largest set of callbacks. Some are keyed on more than the
            // controller, because they also capture the Android context or a resource string.
            16 -> {
                val composer = p3 as Composer
                // The current Context is read from LocalContext, so this content recomposes if
                // that composition local provides a different context.
                val context: Context = composer.consume(LocalContext)
                // The string for R.string.radio is resolved on each composition, and its value
                // becomes a key for the ninth callback.
                val radioText = Dimension.stringResource(composer, R.string.radio)
                val firstChanged = composer.changedInstance(controller)
                var firstCallback = composer.rememberedValue()
                val policy = Composer.Empty
                if (firstChanged || firstCallback === policy) {
                    firstCallback = AppNavigationExternalSyntheticLambda2(controller, 11)
                    composer.updateRememberedValue(firstCallback)
                }
                val secondChanged = composer.changedInstance(controller)
                var secondCallback = composer.rememberedValue()
                if (secondChanged || secondCallback === policy) {
                    secondCallback = AppNavigationExternalSyntheticLambda2(controller, 12)
                    composer.updateRememberedValue(secondCallback)
                }
                val thirdChanged = composer.changedInstance(controller)
                var thirdCallback = composer.rememberedValue()
                if (thirdChanged || thirdCallback === policy) {
                    thirdCallback = AppNavigationExternalSyntheticLambda5(controller, 5)
                    composer.updateRememberedValue(thirdCallback)
                }
                // The non-short-circuit or is required. Both changedInstance calls must run on
                // every pass, because each one reads and updates its own slot; with || a true
                // first result would skip the second slot and misalign everything after it.
                val fourthChanged = composer.changedInstance(context) or composer.changedInstance(controller)
                var fourthCallback = composer.rememberedValue()
                if (fourthChanged || fourthCallback === policy) {
                    // This factory captures both the context and the controller, so it is rebuilt
                    // when either object is replaced.
                    fourthCallback = AppNavigationExternalSyntheticLambda6(context, controller, 1)
                    composer.updateRememberedValue(fourthCallback)
                }
                val fifthChanged = composer.changedInstance(controller)
                var fifthCallback = composer.rememberedValue()
                if (fifthChanged || fifthCallback === policy) {
                    fifthCallback = AppNavigationExternalSyntheticLambda2(controller, 13)
                    composer.updateRememberedValue(fifthCallback)
                }
                val sixthChanged = composer.changedInstance(controller)
                var sixthCallback = composer.rememberedValue()
                if (sixthChanged || sixthCallback === policy) {
                    sixthCallback = AppNavigationExternalSyntheticLambda2(controller, 14)
                    composer.updateRememberedValue(sixthCallback)
                }
                val seventhChanged = composer.changedInstance(controller)
                var seventhCallback = composer.rememberedValue()
                if (seventhChanged || seventhCallback === policy) {
                    seventhCallback = AppNavigationExternalSyntheticLambda2(controller, 15)
                    composer.updateRememberedValue(seventhCallback)
                }
                val eighthChanged = composer.changedInstance(controller)
                var eighthCallback = composer.rememberedValue()
                if (eighthChanged || eighthCallback === policy) {
                    eighthCallback = AppNavigationExternalSyntheticLambda2(controller, 16)
                    composer.updateRememberedValue(eighthCallback)
                }
                // Three keys guard this slot. The context and controller are compared by identity,
                // while changed compares radioText by equality. For example, a freshly loaded
                // string with the same characters does not count as changed, but a new locale
                // giving different text does.
                val ninthChanged = composer.changedInstance(context) or composer.changedInstance(controller) or
                    composer.changed(radioText)
                var ninthCallback = composer.rememberedValue()
                if (ninthChanged || ninthCallback === policy) {
                    // The resolved radio text is captured, so the cached callback keeps whichever
                    // text was current when it was last rebuilt.
                    ninthCallback = MainScreenExternalSyntheticLambda22(context, controller, radioText, 1)
                    composer.updateRememberedValue(ninthCallback)
                }
                val tenthChanged = composer.changedInstance(controller)
                var tenthCallback = composer.rememberedValue()
                if (tenthChanged || tenthCallback === policy) {
                    tenthCallback = AppNavigationExternalSyntheticLambda5(controller, 6)
                    composer.updateRememberedValue(tenthCallback)
                }
                // MainScreen receives ten callbacks in cache order. The cast arities must match
                // what each factory builds: zero, zero, one, one, zero, zero, zero, zero, one and
                // one arguments.
                MainScreen(
                    firstCallback as Function0<Unit>,
                    secondCallback as Function0<Unit>,
                    thirdCallback as Function1<Any?, Unit>,
                    fourthCallback as Function1<Any?, Unit>,
                    fifthCallback as Function0<Unit>,
                    sixthCallback as Function0<Unit>,
                    seventhCallback as Function0<Unit>,
                    eighthCallback as Function0<Unit>,
                    ninthCallback as Function1<Any?, Unit>,
                    tenthCallback as Function1<Any?, Unit>,
                    null,
                    composer,
                    0
                )
            }
            // This case decodes seven filter fields and caches nine callbacks, the last keyed on
            // context as well as the controller.
            17 -> {
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // The route is decoded before the context is read; neither step affects the
                // other's slots.
                val list = entry.toRoute<NavRoute.FreightList>()
                val context: Context = composer.consume(LocalContext)
                val originFilter = list.originFilter
                val destinationFilter = list.destinationFilter
                val showNewlyAvailable = list.showNewlyAvailable
                val showRecommended = list.showRecommended
                val freightIds = list.freightIds
                val adIdToGetItsAdvertiserAds = list.adIdToGetItsAdvertiserAds
                // These are plain reads of the decoded route. Their order here differs from the
                // argument order given to FreightListScreen below.
                val selectedFilter = list.selectedFilter
                val firstChanged = composer.changedInstance(controller)
                var firstCallback = composer.rememberedValue()
                val policy = Composer.Empty
                if (firstChanged || firstCallback === policy) {
                    firstCallback = AppNavigationExternalSyntheticLambda2(controller, 23)
                    composer.updateRememberedValue(firstCallback)
                }
                val secondChanged = composer.changedInstance(controller)
                var secondCallback = composer.rememberedValue()
                if (secondChanged || secondCallback === policy) {
                    secondCallback = AppNavigationExternalSyntheticLambda5(controller, 8)
                    composer.updateRememberedValue(secondCallback)
                }
                val thirdChanged = composer.changedInstance(controller)
                var thirdCallback = composer.rememberedValue()
                if (thirdChanged || thirdCallback === policy) {
                    thirdCallback = AppNavigationExternalSyntheticLambda2(controller, 24)
                    composer.updateRememberedValue(thirdCallback)
                }
                val fourthChanged = composer.changedInstance(controller)
                var fourthCallback = composer.rememberedValue()
                if (fourthChanged || fourthCallback === policy) {
                    fourthCallback = AppNavigationExternalSyntheticLambda1(controller, 4)
                    composer.updateRememberedValue(fourthCallback)
                }
                val fifthChanged = composer.changedInstance(controller)
                var fifthCallback = composer.rememberedValue()
                if (fifthChanged || fifthCallback === policy) {
                    fifthCallback = AppNavigationExternalSyntheticLambda5(controller, 9)
                    composer.updateRememberedValue(fifthCallback)
                }
                val sixthChanged = composer.changedInstance(controller)
                var sixthCallback = composer.rememberedValue()
                if (sixthChanged || sixthCallback === policy) {
                    sixthCallback = AppNavigationExternalSyntheticLambda2(controller, 25)
                    composer.updateRememberedValue(sixthCallback)
                }
                val seventhChanged = composer.changedInstance(controller)
                var seventhCallback = composer.rememberedValue()
                if (seventhChanged || seventhCallback === policy) {
                    seventhCallback = AppNavigationExternalSyntheticLambda17(controller, 16)
                    composer.updateRememberedValue(seventhCallback)
                }
                val eighthChanged = composer.changedInstance(controller)
                var eighthCallback = composer.rememberedValue()
                if (eighthChanged || eighthCallback === policy) {
                    eighthCallback = AppNavigationExternalSyntheticLambda2(controller, 26)
                    composer.updateRememberedValue(eighthCallback)
                }
                // Both keys are evaluated with or so that each one's slot is visited on every
                // pass.
                val ninthChanged = composer.changedInstance(context) or composer.changedInstance(controller)
                var ninthCallback = composer.rememberedValue()
                if (ninthChanged || ninthCallback === policy) {
                    ninthCallback = AppNavigationExternalSyntheticLambda6(context, controller, 2)
                    composer.updateRememberedValue(ninthCallback)
                }
                // freightIds and adIdToGetItsAdvertiserAds are passed before the two show flags,
                // so the screen's parameter order, not the read order above, decides where each
                // value goes. Two nulls follow the callbacks.
                FreightListScreen(
                    originFilter,
                    destinationFilter,
                    freightIds,
                    adIdToGetItsAdvertiserAds,
                    showNewlyAvailable,
                    showRecommended,
                    selectedFilter,
                    firstCallback as Function0<Unit>,
                    secondCallback as Function1<Any?, Unit>,
                    thirdCallback as Function0<Unit>,
                    fourthCallback as Function2<Any?, Any?, Unit>,
                    fifthCallback as Function1<Any?, Unit>,
                    sixthCallback as Function0<Unit>,
                    seventhCallback as Function4<Any?, Any?, Any?, Any?, Unit>,
                    eighthCallback as Function0<Unit>,
                    ninthCallback as Function1<Any?, Unit>,
                    null,
                    null,
                    composer,
                    0
                )
            }
            // This case caches four callbacks, and one of them captures the decoded route.
            18 -> {
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // The decoded LocationPermission route is kept whole, because the second callback
                // captures it.
                val permission = entry.toRoute<NavRoute.LocationPermission>()
                val firstChanged = composer.changedInstance(controller)
                var firstCallback = composer.rememberedValue()
                val policy = Composer.Empty
                if (firstChanged || firstCallback === policy) {
                    firstCallback = `NavController$$ExternalSyntheticLambda0`(controller, 22)
                    composer.updateRememberedValue(firstCallback)
                }
                // changedInstance compares the route by identity, so a separately decoded route
                // object counts as a change even if its fields are equal, and the callback is then
                // rebuilt.
                val secondChanged = composer.changedInstance(permission) or composer.changedInstance(controller)
                var secondCallback = composer.rememberedValue()
                if (secondChanged || secondCallback === policy) {
                    // This factory is given the route and controller together. Its leading 2
                    // selects behaviour inside MainScreenExternalSyntheticLambda18.
                    secondCallback = MainScreenExternalSyntheticLambda18(2, permission, controller)
                    composer.updateRememberedValue(secondCallback)
                }
                val thirdChanged = composer.changedInstance(controller)
                var thirdCallback = composer.rememberedValue()
                if (thirdChanged || thirdCallback === policy) {
                    thirdCallback = AppNavigationExternalSyntheticLambda5(controller, 1)
                    composer.updateRememberedValue(thirdCallback)
                }
                val fourthChanged = composer.changedInstance(controller)
                var fourthCallback = composer.rememberedValue()
                if (fourthChanged || fourthCallback === policy) {
                    fourthCallback = `NavController$$ExternalSyntheticLambda0`(controller, 23)
                    composer.updateRememberedValue(fourthCallback)
                }
                // The callbacks are passed in cache order: no-argument, no-argument,
                // single-argument, no-argument.
                Trace.LocationPermissionScreen(
                    firstCallback as Function0<Unit>,
                    secondCallback as Function0<Unit>,
                    thirdCallback as Function1<Any?, Unit>,
                    fourthCallback as Function0<Unit>,
                    null,
                    composer,
                    0
                )
            }
            // From here on, invoke acts as a navigation callback. No Composer is involved, and
            // every argument must be a non-null String or the cast throws.
            19 -> {
                val title = p1 as String
                val text = p2 as String
                val faqPath = p3 as String
                val imageUrl = p4 as String
                // The fields are reordered to match the HintBottomSheet constructor, so imageUrl,
                // taken from p4, goes first and title, taken from p1, goes fourth. The final
                // argument is false.
                val sheet = NavRoute.HintBottomSheet(imageUrl, text, faqPath, title, false)
                // The controller and route are passed to safeNavigate. This case returns nothing.
                safeNavigate(controller, sheet)
            }
            // This case expects a Boolean, a LoaderType and two Strings, in that order; a null or
            // a wrong type in any position throws at its cast.
            20 -> {
                val booleanValue = p1 as Boolean
                val loaderType = p2 as LoaderType
                val plateNumber = p3 as String
                val smartCardNumber = p4 as String
                // The first constructor argument is always null here. The four received values
                // fill the remaining positions in the order they arrived.
                val management = NavRoute.FleetManagement(null, booleanValue, loaderType, plateNumber, smartCardNumber)
                safeNavigate(controller, management)
            }
            // This case is identical to case 19 except that the last HintBottomSheet argument is
            // true.
            21 -> {
                val title = p1 as String
                val text = p2 as String
                val faqPath = p3 as String
                val imageUrl = p4 as String
                // The true flag is the only difference from the sheet built in case 19.
                val sheet = NavRoute.HintBottomSheet(imageUrl, text, faqPath, title, true)
                safeNavigate(controller, sheet)
            }
            else -> {
                // Every unmatched classId reaches this branch and must still receive four Strings.
                // Any other input throws here.
                val title = p1 as String
                val text = p2 as String
                val faqPath = p3 as String
                val imageUrl = p4 as String
                // The resulting sheet matches case 19, with the last argument false.
                val sheet = NavRoute.HintBottomSheet(imageUrl, text, faqPath, title, false)
                safeNavigate(controller, sheet)
            }
        }
    }
}
