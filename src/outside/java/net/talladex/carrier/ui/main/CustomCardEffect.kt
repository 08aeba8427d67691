/*
 * Suspend helpers run from composable effects; none keeps state of its own, and each reports
 * through MutableState holders or callbacks that the caller supplies. Coil outcomes become boolean
 * flags, and Lottie fonts get typefaces from app assets. Two pointer observers start together, and
 * the step-three authentication state decides between an error flag and a success callback.
 */
package net.talladex.carrier.ui.main

import android.content.Context
import android.graphics.Typeface
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.viewModelScope
import coil.RealImageLoader
import coil.compose.AsyncImagePainter
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.Font
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import net.talladex.carrier.ui.authentication.step3.AuthenticationStepThreeScreenState
import net.talladex.carrier.ui.authentication.step3.AuthenticationStepThreeViewModel

object CustomCardEffect {
    suspend fun loadImage(
        context: Context,
        url: String,
        loader: RealImageLoader,
        isSuccessful: MutableState<Boolean>
    ) {
        // Both caches are enabled, so a repeated URL can be served from memory or disk; the
        // listener only flips isSuccessful and keeps no image.
        val request = ImageRequest.Builder(context)
            .data(url)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .listener(onError = { _: ImageRequest, _: ErrorResult ->
                isSuccessful.value = false
            }, onSuccess = { _: ImageRequest, _: SuccessResult ->
                isSuccessful.value = true
            })
            .build()
        // enqueue returns at once, so this function ends before the load does, and the flag
        // changes later from the listener.
        loader.enqueue(request)
    }

    suspend fun launchCursor(
        scope: CoroutineScope,
        scope1: PointerInputScope,
        observer: TextDragObserver,
        manager: TextFieldSelectionManager
    ) {
        // UNDISPATCHED runs each observer up to its first suspension before the next launch, so
        // drag observation attaches before selection observation; both jobs then run in scope.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            observeCursorDrag(scope1, observer)
        }
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            observeSelection(scope1, manager)
        }
    }

    suspend fun loadFonts(
        composition: LottieComposition,
        context: Context,
        url: String,
        family: String
    ) {
        for (font: Font in composition.fonts.values) {
            val style = font.style
            var typeface: Typeface = try {
                // The asset path is url, then the font family, then family, e.g. "fonts/" +
                // "Roboto" + ".ttf" gives "fonts/Roboto.ttf"; a missing asset throws and that font
                // is skipped.
                Typeface.createFromAsset(context.assets, url + font.family + family)
            } catch (e: Exception) {
                continue // skip invalid font
            }

            try {
                val weight: Int
                // Matching is by substring, so "Bold Italic" gives BOLD_ITALIC and a style with
                // neither word gives NORMAL.
                val italic: Boolean = style.contains("Italic")
                val bold: Boolean = style.contains("Bold")
                weight = if (italic && bold) Typeface.BOLD_ITALIC
                else if (italic) Typeface.ITALIC
                else if (bold) Typeface.BOLD
                else Typeface.NORMAL
                // A derived typeface is made only when the loaded style differs from the wanted
                // one.
                if (typeface.style != weight) {
                    typeface = Typeface.create(typeface, weight)
                }
                font.typeface = typeface
            } catch (e: Exception) {
                // the font keeps its current typeface
            }
        }
    }

    suspend fun checkAuth(
        model: AuthenticationStepThreeViewModel,
        onSuccess: () -> Unit,
        state: MutableState<AuthenticationStepThreeScreenState>,
        hasError: MutableState<Boolean>
    ) {
        // The error branch wins when both flags are set; with neither set, nothing happens.
        if (state.value.hasError) {
            hasError.value = true
            // changePageState runs in the view model's own scope, so it is not cancelled along
            // with the caller's coroutine.
            model.viewModelScope.launch {
                model.changePageState()
            }
        } else if (state.value.isSuccessful) {
            onSuccess()
        }
    }

    suspend fun updateState(
        result: AsyncImagePainter.State,
        state: MutableState<Boolean>,
        state1: MutableState<Boolean>,
        onError: () -> Unit
    ) {
        // state marks an error and state1 marks loading; Empty counts as loading and leaves state
        // untouched, and only Error calls onError.
        when (result) {
            is AsyncImagePainter.State.Empty,
            is AsyncImagePainter.State.Loading -> {
                state1.value = true
            }

            is AsyncImagePainter.State.Success -> {
                state.value = false
                state1.value = false
            }

            is AsyncImagePainter.State.Error -> {
                state.value = true
                state1.value = false
                onError()
            }
        }
    }
}
