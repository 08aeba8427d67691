/*
 * Gathers stateless platform bridges for media playback and Compose UI code: tagging DRM sessions,
 * codec formats and audio tracks with a player's log session id, mapping offload support, applying
 * blur render effects, and adjusting fonts for the system font weight setting. It also moves text
 * between Compose semantics nodes and the platform view translation API: one method builds a
 * request per node, and another applies returned translations back as text substitutions. The font
 * methods fall back to the plain result on SDK levels below 31 or when no adjustment is set.
 */
package com.google.android.material.resources

import android.content.Context
import android.content.res.Configuration
import android.graphics.RenderNode
import android.graphics.Typeface
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaDrm
import android.media.MediaFormat
import android.media.metrics.LogSessionId
import android.os.Build
import android.util.LongSparseArray
import android.view.View
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.unit.Density
import androidx.compose.ui.util.fastJoinToString
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.audio.AudioOffloadSupport
import androidx.media3.extractor.mp4.BoxParser.StriData
import com.uxcam.internals.jy
import java.util.function.Consumer

object TypefaceUtils {
  fun setLogSessionIdOnMediaDrmSession(mediaDrm: MediaDrm, sessionId: ByteArray, player: PlayerId) {
    val logSessionId = player.logSessionId
    // All three log session setters skip the call when the player has no session id, so the target
    // is left untagged.
    if (logSessionId != LogSessionId.LOG_SESSION_ID_NONE) {
      val playbackComponent = mediaDrm.getPlaybackComponent(sessionId)!!
      playbackComponent.setLogSessionId(logSessionId)
    }
  }

  fun setLogSessionIdToMediaCodecFormat(config: jy, player: PlayerId) {
    val logSessionId = player.logSessionId
    // The id is stored in its string form under the log-session-id format key.
    if (logSessionId != LogSessionId.LOG_SESSION_ID_NONE) (config.b as MediaFormat).setString(
        "log-session-id", logSessionId.stringId)
  }

  fun setLogSessionIdOnAudioTrack(
      audioTrack: AudioTrack,
      analyticsCollector: PlayerId
  ) {
    val logSessionId = analyticsCollector.logSessionId
    if (logSessionId != LogSessionId.LOG_SESSION_ID_NONE) audioTrack.setLogSessionId(
        logSessionId)
  }

  fun getOffloadedPlaybackSupport(
      audioFormat: AudioFormat,
      audioAttributes: AudioAttributes,
      eyeViewsReversed: Boolean
  ): AudioOffloadSupport {
    val playbackOffloadSupport =
        AudioManager.getPlaybackOffloadSupport(audioFormat, audioAttributes)
    // A result of 0 from AudioManager means no offload, so the shared default unsupported value is
    // returned instead of building a new one.
    if (playbackOffloadSupport == 0) {
      return AudioOffloadSupport.DEFAULT_UNSUPPORTED
    }
    val striData = StriData()
    // The right-eye flag is true only above SDK 32 and only when the platform result is exactly 2;
    // a result of 1 sets it false, and so does a result of 2 on SDK 32.
    val gaplessSupported = Build.VERSION.SDK_INT > 32 && playbackOffloadSupport == 2
    striData.hasLeftEyeView = true
    striData.hasRightEyeView = gaplessSupported
    striData.eyeViewsReversed = eyeViewsReversed
    return striData.build()
  }

  fun requiresSecureDecoder(mediaDrm: MediaDrm, mimeType: String, securityLevel: Int): Boolean {
    return mediaDrm.requiresSecureDecoder(mimeType, securityLevel)
  }

  fun setRenderEffect(renderNode: RenderNode, blurEffect: BlurEffect?) {
    // A null effect passes null through to the node, which clears any effect set before; the View
    // overload below behaves the same way.
    renderNode.setRenderEffect(blurEffect?.asAndroidRenderEffect())
  }

  fun setRenderEffect(view: View, blurEffect: BlurEffect?) {
    view.setRenderEffect(blurEffect?.asAndroidRenderEffect())
  }

  fun toAndroidString(fontVariationSetting: FontVariation.Settings, context: Context): String {
    val settings = fontVariationSetting.settings
    val density = Density(context)
    // Int.MAX_VALUE is the platform's undefined marker, so it counts as no adjustment, just like
    // SDK levels below 31.
    val fontWeightAdjustment =
        if (Build.VERSION.SDK_INT >= 31 &&
            context.resources.configuration.fontWeightAdjustment != Int.MAX_VALUE)
            context.resources.configuration.fontWeightAdjustment
        else 0

    // With no adjustment, the result is only the axis settings joined by the default separator of
    // fastJoinToString.
    return if (fontWeightAdjustment == 0) settings.fastJoinToString { setting: FontVariation.Setting ->
      setting.axisName + " " + setting.toVariationValue(density)
    }
    else {
      // With a nonzero weight adjustment the given settings are kept and the adjusted weight is
      // appended after them.
      val prefix = settings.fastJoinToString { setting: FontVariation.Setting ->
        setting.axisName + " " + setting.toVariationValue(density)
      }
      // The adjustment is applied to a fixed base weight of 400 and then clamped: an adjustment of
      // 300 gives 700.0, while -500 gives -100, which is raised to 1.0.
      val wght = (400f + fontWeightAdjustment).coerceIn(1f, 1000f)
      "$prefix${if (settings.isNotEmpty()) "," else ""}'wght' $wght"
    }
  }

  fun maybeCopyWithFontWeightAdjustment(
      configuration: Configuration,
      typeface: Typeface?
  ): Typeface? {
    // A null return tells the caller to keep the original typeface; it covers old SDKs, an
    // undefined or zero adjustment, and a missing typeface.
    if (Build.VERSION.SDK_INT < 31 ||
        configuration.fontWeightAdjustment == Int.MAX_VALUE ||
        configuration.fontWeightAdjustment == 0 ||
        typeface == null)
        return null

    // The adjustment is added to the typeface's own weight, unlike toAndroidString's fixed base of
    // 400, and italic style is kept; weight 700 with an adjustment of 500 gives 1200, which is
    // clamped to 1000.
    return Typeface.create(
        typeface,
        (typeface.weight + configuration.fontWeightAdjustment).coerceIn(1, 1000),
        typeface.isItalic)
  }

  fun doTranslation(recyclerView: AndroidContentCaptureManager, longSparseArray: LongSparseArray<ViewTranslationResponse>) {
    // Each response key is a virtual view id, narrowed to Int to look up the matching current
    // semantics node.
    for (index in 0 until longSparseArray.size()) {
      val keyAt = longSparseArray.keyAt(index)
      val viewTranslationResponse = longSparseArray.get(keyAt)

      // A response with no entry, no text value, or a node that is no longer current is skipped,
      // and the loop goes on to the next key.
      viewTranslationResponse ?: continue

      val translationResponseValue = viewTranslationResponse.getValue("android:text")
      val text = translationResponseValue?.text
      text ?: continue

      val semanticsNodeWithAdjustedBounds =
        recyclerView.currentSemanticsNodes[keyAt.toInt()]
      val semanticsNode = semanticsNodeWithAdjustedBounds?.semanticsNode ?: continue

      val textSubstitution =
        semanticsNode.unmergedConfig.getOrNull(SemanticsActions.SetTextSubstitution)
      val action = textSubstitution?.action
      action?.invoke(
        AnnotatedString(text.toString())
      )
    }
  }

  fun onCreateVirtualViewTranslationRequests(recyclerView: AndroidContentCaptureManager, nodes: LongArray, consumer: Consumer<ViewTranslationRequest>) {
    for (index in nodes) {
      val semanticsNodeWithAdjustedBounds = recyclerView.currentSemanticsNodes[index.toInt()]
      val semanticsNode = semanticsNodeWithAdjustedBounds?.semanticsNode ?: continue

      // Each request is keyed by the host view's autofill id together with the node id as the
      // virtual child id.
      val viewTranslationRequest = ViewTranslationRequest.Builder(
        recyclerView.view.autofillId,
        semanticsNode.id.toLong()
      )
      val list = semanticsNode.unmergedConfig.getOrNull(SemanticsProperties.Text)
      // Multi-part text is joined with newlines, and a node with no Text property produces no
      // request, so the consumer can receive fewer requests than there are ids.
      val translationText = list?.fastJoinToString("\n")

      translationText ?: continue

      viewTranslationRequest.setValue("android:text", TranslationRequestValue.forText(AnnotatedString(translationText)))
      consumer.accept(viewTranslationRequest.build())
    }
  }
}
