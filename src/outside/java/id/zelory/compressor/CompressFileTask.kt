/*
 * Copies a source file into a compressor folder under the app cache directory and runs the
 * configured constraints only on that copy. Constraints run in the order they were added, and each
 * one calls satisfy until its own check passes. Every file that satisfy returns becomes the
 * working file for later steps and the return value.
 */
package id.zelory.compressor

import android.content.Context
import id.zelory.compressor.constraint.Compression
import java.io.File
import kotlin.io.FileAlreadyExistsException
import kotlin.io.FileSystemException
import kotlin.io.NoSuchFileException

/**
 * Copies the file into the cache directory and applies each
 * Constraint of the Compression until it is satisfied.
 */
@Throws(Exception::class)
internal suspend fun compressFile(
    configuration: Compression.() -> Unit,
    context: Context,
    root: File
): File {
    val compression = Compression().apply(configuration)
    var compressedFile =
        File(context.cacheDir.path + separator + "compressor" + separator + root.name)

    if (!root.exists()) throw NoSuchFileException(root, reason = "The source file doesn't exist.")
    // A leftover copy with the same name is deleted first; if that fails, the call stops instead
    // of overwriting it.
    if (compressedFile.exists() && !compressedFile.delete()) {
        throw FileAlreadyExistsException(
            root,
            compressedFile,
            "Tried to overwrite the destination, but failed to delete it."
        )
    }
    if (root.isDirectory) {
        if (!compressedFile.mkdirs()) {
            throw FileSystemException(root, compressedFile, "Failed to create target directory.")
        }
    } else {
        // Creates the compressor folder on first use.
        compressedFile.parentFile?.mkdirs()
        root.inputStream().use { input ->
            compressedFile.outputStream().use { output ->
                input.copyTo(output)
            }
        }
    }

    if (compression.constraints.isNotEmpty()) {
        compression.constraints.forEach { constraint ->
            while (!constraint.isSatisfied(compressedFile)) {
                compressedFile = constraint.satisfy(file = compressedFile)
            }
        }
    }
    return compressedFile
}
