package id.zelory.compressor

import android.content.Context
import id.zelory.compressor.constraint.Compression
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Compressor {

    /**
     * @param context is used to locate the cache directory.
     * @param imageFile that you want to compress
     * @param compressionPatch is for define the rules of your compression job.
     *
     * @return a compressed file
     *
     * @throws Exception that may be thrown while compressing
     */
    suspend fun compress(
        context: Context,
        imageFile: File,
        compressionPatch: Compression.() -> Unit
    ): File = withContext(Dispatchers.IO) {
        // Switches to Dispatchers.IO because compressFile does blocking file copies and rewrites,
        // so callers may suspend from any dispatcher, including main.
        compressFile(compressionPatch, context, imageFile)
    }
}
