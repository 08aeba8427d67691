/*
 * Holds the captured values for two composable bodies and chooses between them by constructor. The
 * card constructor (classId 0) feeds invokeCard, which draws an optional image and a title,
 * followed by either an action label with a chevron or a dismiss icon. The decoration constructor
 * (classId 1) feeds invokeDecoration, which wraps an outlined text field's inner content. Fields
 * that a mode does not use are null, so each method only works on an instance built by its own
 * constructor.
 */
package net.talladex.carrier.ui.main

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import coil.RealImageLoader
import coil.compose.rememberAsyncImagePainter
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle14Normal
import org.koin.java.KoinJavaComponent

class CustomCardLambda1 {
    /**
     * 0 from the card constructor, 1 from the decoration constructor.
     */
    val classId: Int
    val text: String
    val title: String?
    val flagA: Boolean
    /**
     * Typed Any? so both constructors can share it; invokeDecoration casts it, along with colors
     * and values, back to the real types, which fails on the null that the card constructor
     * stores.
     */
    val interactionSource: Any?
    val actionText: String?
    val flagB: Boolean
    val colors: Any?
    val values: Any?
    val onDismiss: (() -> Unit)?

    constructor(
        text: String,
        title: String,
        flagA: Boolean,
        actionText: String,
        flagB: Boolean,
        onDismiss: () -> Unit
    ) {
        this.classId = 0
        this.text = text
        this.title = title
        this.flagA = flagA
        this.actionText = actionText
        this.flagB = flagB
        this.onDismiss = onDismiss
        this.interactionSource = null
        this.colors = null
        this.values = null
    }

    constructor(
        text: String,
        flagA: Boolean,
        interactionSource: MutableInteractionSource,
        flagB: Boolean,
        colors: TextFieldColors,
        values: PaddingValues
    ) {
        this.classId = 1
        this.text = text
        this.flagA = flagA
        this.interactionSource = interactionSource
        this.flagB = flagB
        this.colors = colors
        this.values = values
        this.title = null
        this.actionText = null
        this.onDismiss = null
    }

    @Composable
    fun invokeCard(instance: ColumnScope) {
        val myLayoutDirection = LocalLayoutDirection.current
        // In card mode, text holds the image URL; an empty string skips the image entirely.
        val imageUrl = text
        // Non-null only for instances from the card constructor.
        val title = this.title!!
        val action = actionText
        val onClose = onDismiss

        Row(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .padding(start = 12.dp, end = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            if (imageUrl.isNotEmpty()) {
                // Koin resolves the shared image loader and context on each composition of this
                // branch.
                val mImageLoader = KoinJavaComponent.get<RealImageLoader>(RealImageLoader::class.java)
                val mContext = KoinJavaComponent.get<Context>(Context::class.java)
                // This local flagA shadows the field and is set by loadImage's listener; remember
                // keeps its value across recompositions.
                val flagA = remember { mutableStateOf(false) }

                // The image is shown only once it has been loaded successfully
                LaunchedEffect(imageUrl) {
                    // Keyed on imageUrl, the effect restarts when the URL changes.
                    CustomCardEffect.loadImage(mContext, imageUrl, mImageLoader, flagA)
                }

                if (flagA.value) {
                    // The painter requests the URL again through the same loader, whose enabled
                    // caches can serve the earlier result.
                    Image(
                        painter = rememberAsyncImagePainter(model = imageUrl, imageLoader = mImageLoader),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(32.dp)
                            .testTag("image"),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Inside
                    )
                }
            }
            Text(
                text = title,
                modifier = Modifier
                    .weight(1F)
                    .testTag("titleText"),
                color = colorResource(R.color.neutral0),
                style = textStyle14Medium
            )
            // This is the field flagA again: it chooses the action label with a chevron, and flagB
            // is checked only when flagA is false. For example, in a left-to-right layout the
            // chevron gets an x scale of -1, so the left-pointing icon points right, toward the
            // end.
            if (flagA) {
                Text(
                    text = action!!,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .testTag("actionButton"),
                    color = colorResource(R.color.neutral0),
                    style = textStyle14Normal
                )

                // Mirror the chevron horizontally depending on the layout direction
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_left_medium),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .scale(
                            if (myLayoutDirection == LayoutDirection.Rtl) 1F else -1F,
                            1F
                        ),
                    tint = colorResource(R.color.neutral0)
                )
            } else if (flagB) {
                // The dismiss icon is the only clickable element in the row.
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .clickable {
                            // Non-null in card mode, since the card constructor takes onDismiss.
                            onClose!!()
                        }
                        .testTag("dismissButton"),
                    tint = colorResource(R.color.neutral0)
                )
            }
        }
    }

    @Composable
    fun invokeDecoration(innerTextField: @Composable () -> Unit) {
        // In decoration mode, flagA becomes singleLine and flagB becomes isError, with the field
        // always enabled and shown without transformation.
        OutlinedTextFieldDefaults.DecorationBox(
            value = text,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = flagA,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource as MutableInteractionSource,
            isError = flagB,
            colors = colors as TextFieldColors,
            contentPadding = values as PaddingValues
        )
    }
}
