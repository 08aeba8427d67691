package net.talladex.carrier.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A copy of the picked image in the app's cache, as the compressor reads files, not content URIs.
 */
fun Uri.from(context: Context): File {
    val file = File(context.cacheDir, "picked_" + System.currentTimeMillis() + ".jpg")
    context.contentResolver.openInputStream(this)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    return file
}

/**
 * Re-encodes the picked image as a JPEG at quality 70 and hands on a file URI to the compressed
 * copy; the plain copy that the compressor read is deleted.
 */
fun compressPickedImage(scope: CoroutineScope, context: Context, uri: Uri, onCompressed: (Uri) -> Unit) {
    scope.launch {
        val picked = uri.from(context)
        val compressedImageFile = Compressor.compress(context, picked) {
            quality(70)
            format(Bitmap.CompressFormat.JPEG)
        }
        picked.delete()
        onCompressed(Uri.fromFile(compressedImageFile))
    }
}
