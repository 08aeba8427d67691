package okhttp3.internal

import io.sentry.util.LogUtils
import kotlin.jvm.internal.ClassReference

/** A sequence of immutable key/value pairs implemented as a linked list. */
class LinkedTags(
  @JvmField val key: ClassReference,
  @JvmField val value: Any,
  @JvmField val next: Tags,
) : Tags() {
  override fun get(type: ClassReference): Any? =
    if (type == key) LogUtils.getJavaClass(type).cast(value) else next.get(type)

  /**
   * Returns a new list and never changes this one; a null value only removes the key. When type
   * matches this node, the node is dropped and its tail reused.
   */
  override fun plus(type: ClassReference, value: Any?): Tags {
    val myKey = key
    var myNext = next

    // Drop any existing entry for this key further down the list.
    if (type != myKey) {
      val nextWithoutType = next.plus(type, null)
      // Identity check: if the tail held no entry for type, keep this node as it is instead of
      // copying it.
      myNext = if (nextWithoutType === next) this else LinkedTags(myKey, this.value, nextWithoutType)
    }

    if (value == null) return myNext

    return LinkedTags(type, value, myNext)
  }

  override fun toString(): String =
    generateSequence(this) { it.next as? LinkedTags }
      .toList()
      .reversed().joinToString(prefix = "{", postfix = "}") { "${it.key}=${it.value}" }
}
