/*
 * Packs two unrelated callbacks into one function type, chosen by an integer id. The shared
 * companion instances are passed where a lambda is expected, and invoke casts its argument to the
 * type its branch needs.
 */
package net.talladex.carrier.ui.main

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.target.Target

// classId 0 sets up the Glide request, any other id pins the view to the parent's top end.
class GlideAndConstraintLambda(private val classId: Int): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                val options = p1 as (RequestBuilder<*>)
                // Keeps the source pixel size and decodes both still images and GIF frames as
                // ARGB_8888.
                options.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).set(
                    Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888
                ).set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
            }
            else -> {
                // Any id but 0 lands here, so passing something other than a ConstrainScope throws
                // ClassCastException.
                val constrain = p1 as (ConstrainScope)
                constrain.top.linkTo(
                    constrain.parent.top,
                    margin = 0.dp
                )
                constrain.end.linkTo(
                    constrain.parent.end,
                    margin = 20.dp
                )
            }
        }
    }

    companion object {
        val glideOptions = GlideAndConstraintLambda(0)
        val constrainTopEnd = GlideAndConstraintLambda(1)
    }
}
