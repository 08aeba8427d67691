package com.microsoft.clarity.q

/**
 * Replaces text containing "@" with asterisks.
 *
 * @property count Number of asterisks in the replacement.
 */
class AtSignMasker(
  private val count: Int,
): (String) -> String {

    /**
     * Masks the given text if it contains "@".
     *
     * @param it The text to check.
     * @return [count] asterisks if [it] contains "@", otherwise [it] unchanged.
     */
    override fun invoke(it: String): String {
        return if (it.contains("@")) return "*".repeat(count) else it
    }
}
